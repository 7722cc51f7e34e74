/*
 * Stands in for the Play services proxy of the reporting service that one-way requests go to.
 */
package app.core;

import android.os.IBinder;

public class ReportingServiceProxy extends RemoteServiceProxy {
    public ReportingServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
