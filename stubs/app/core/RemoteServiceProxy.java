/*
 * Stands in for Play services' base binder proxy: the remote binder and the interface descriptor
 * written at the head of every transaction.
 */
package app.core;

import android.os.IBinder;

public class RemoteServiceProxy {
    public final IBinder remote;
    public final String descriptor;

    public RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
