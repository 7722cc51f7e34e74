/*
 * Stands in for Play services' client under its bundled name: a BaseGmsClient that reports the
 * Play services version it needs and can be disconnected, with no Play services host behind it.
 */
package com.google.android.gms.common.internal;

import android.os.Looper;

public class a extends BaseGmsClient {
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
}
