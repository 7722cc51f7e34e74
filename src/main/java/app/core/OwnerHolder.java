/*
 * An owner whose changes are handled on its own Handler's thread.
 */
package app.core;

import android.os.Handler;

public class OwnerHolder {
    public final Handler handler;

    public OwnerHolder(Handler handler) {
        this.handler = handler;
    }
}
