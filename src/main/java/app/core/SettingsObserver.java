/*
 * Bridges ContentObserver callbacks into an UpdateChannel. onChange runs on the thread of the
 * given handler and ignores both selfChange and the uri.
 */
package app.core;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/* Signals the target on every content change. */
public final class SettingsObserver extends ContentObserver {
    public final UpdateChannel target;

    public SettingsObserver(UpdateChannel channel, Handler handler) {
        super(handler);
        this.target = channel;
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        this.target.offer(UnitValue.INSTANCE);
    }
}
