/*
 * Stand-in for Compose UI's platform ClipboardManager: the owner view's context, through which the
 * system clipboard is reached.
 */
package app.core;

import android.content.Context;

public final class ClipboardHandle extends ClipboardAccess {
    public final Context context;

    public ClipboardHandle(Context context) {
        this.context = context;
    }
}
