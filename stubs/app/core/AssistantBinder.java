/*
 * Stands in for the binder that a bundled bound service hands its clients: the context it runs in
 * and the assistant service it serves.
 */
package app.core;

import android.content.Context;
import android.os.Binder;

public final class AssistantBinder extends Binder {
    public final Context context;
    public final AssistantService service;

    public AssistantBinder(Context context, AssistantService service) {
        this.context = context;
        this.service = service;
    }
}
