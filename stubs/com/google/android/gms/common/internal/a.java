/*
 * Stands in for Play services' client under its bundled name: a BaseGmsClient that reports the
 * Play services version it needs and can be disconnected, with no Play services host behind it.
 */
package com.google.android.gms.common.internal;

import android.os.Looper;

public class a extends BaseGmsClient {
    // The scopes the client asks the service for.
    public final java.util.Set<Object> x = new java.util.HashSet<>();
    // Where a failed connection is reported: callback is a ConnectionFailedListener, or null.
    public ListenerHolder o_3;

    public static final class ListenerHolder {
        public final Object callback;

        public ListenerHolder(Object callback) {
            this.callback = callback;
        }
    }
    public a(Looper looper) {
        super(looper);
    }

    // Disconnects for the given reason: the broker is dropped and the client counts as
    // disconnected (state 1).
    public void c(String reason) {
        synchronized (g) {
            h = null;
        }
        synchronized (f) {
            m = 1;
        }
        w.incrementAndGet();
    }

    // The lowest Play services version the client works with.
    public int f() {
        return 12451000;
    }

    // Asks the service for its remote interface with the given scopes; with no Play services host
    // there is none to ask, so the client stays as it is.
    public void g(Object accountAccessor, java.util.Set<Object> scopes) {
    }
}
