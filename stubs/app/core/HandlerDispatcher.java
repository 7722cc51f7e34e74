/*
 * Stand-in for kotlinx.coroutines' Android main dispatcher (HandlerContext): the Handler its
 * tasks are posted to.
 */
package app.core;

import android.os.Handler;

public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
