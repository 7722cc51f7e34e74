/*
 * Forwards each active-state change to the owner's Handler as a message with what 1 and the boxed
 * boolean as obj. The change is therefore handled later, on that Handler's own thread, rather than
 * inside onChanged.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

public final class HandlerVisibilityCallback implements BooleanCallback {
    public final OwnerHolder owner;

    public HandlerVisibilityCallback(OwnerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(boolean isActive) {
        Boolean value = isActive;
        Handler handler = this.owner.handler;
        Message message = handler.obtainMessage(1, value);
        handler.sendMessage(message);
    }
}
