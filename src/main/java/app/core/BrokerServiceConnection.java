/*
 * Turns Android service-binding callbacks for one BaseGmsClient into messages posted to that
 * client's Handler. A connect with a binder stores a ServiceBrokerProxy in h under lock g and
 * posts message 7 with the start ID and a ConnectionCallback. A disconnect clears h under the same
 * lock and posts message 6 with the start ID. A null binder posts a different message instead.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class BrokerServiceConnection implements ServiceConnection {

  public final int startId;

  public final BaseGmsClient client;

  public BrokerServiceConnection(BaseGmsClient client, int startId) {
    this.client = client;
    this.startId = startId;
  }

  @Override // android.content.ServiceConnection
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    BaseGmsClient gmsClient = this.client;
    if (iBinder == null) {
      // no binder: report the failed connection through the client's handler
      int connectionState;
      synchronized (gmsClient.f) {
        connectionState = gmsClient.m;
      }
      int what;
      // m is read under lock f. When it equals 3, u is also set and the message is 5; otherwise it
      // is 4. Either way, w.get() is arg1 and 16 is arg2.
      if (connectionState == 3) {
        gmsClient.u = true;
        what = 5;
      } else {
        what = 4;
      }
      Handler handler = gmsClient.e;
      handler.sendMessage(handler.obtainMessage(what, gmsClient.w.get(), 16));
      return;
    }
    synchronized (gmsClient.g) {
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
      // An in-process ServiceBrokerProxy returned by queryLocalInterface is reused; any other
      // binder is wrapped in a new proxy.
      if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceBrokerProxy)) {
        gmsClient.h = new ServiceBrokerProxy(iBinder);
      } else {
        gmsClient.h = (ServiceBrokerProxy) queryLocalInterface;
      }
    }
    BaseGmsClient gmsClient2 = this.client;
    int connectionStartId = this.startId;
    ConnectionCallback connectionCallback = new ConnectionCallback(gmsClient2, 0, null);
    Handler handler2 = gmsClient2.e;
    handler2.sendMessage(handler2.obtainMessage(7, connectionStartId, -1, connectionCallback));
  }

  @Override // android.content.ServiceConnection
  public final void onServiceDisconnected(ComponentName componentName) {
    BaseGmsClient gmsClient = this.client;
    // h is cleared under the same lock g used when it was set, before message 6 is posted with
    // arg2 set to 1.
    synchronized (gmsClient.g) {
      gmsClient.h = null;
    }
    BaseGmsClient gmsClient2 = this.client;
    int connectionStartId = this.startId;
    Handler handler = gmsClient2.e;
    handler.sendMessage(handler.obtainMessage(6, connectionStartId, 1));
  }
}
