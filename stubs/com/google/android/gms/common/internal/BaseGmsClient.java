/*
 * Stands in for Play services' client base, which no Play services host backs here: the state
 * that its service connection reads and sets. e is the client's handler, f and g the locks of
 * its connection state m and service broker h, u marks a connection lost while connecting, and
 * w counts the connection attempts.
 */
package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.ServiceBrokerProxy;

public class BaseGmsClient {
    public final Handler e;
    public final Object f = new Object();
    public final Object g = new Object();
    public ServiceBrokerProxy h;
    public int m = 1;
    public boolean u;
    public final AtomicInteger w = new AtomicInteger(0);

    public BaseGmsClient(Looper looper) {
        this.e = new Handler(looper);
    }
}
