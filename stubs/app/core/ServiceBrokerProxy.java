/*
 * Stands in for Play services' service broker proxy as bundled into app.core: the binder of a
 * connected Play services broker.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBrokerProxy implements IInterface {
    private final IBinder remote;

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
