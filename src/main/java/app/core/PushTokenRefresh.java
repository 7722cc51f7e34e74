/*
 * Run on the main thread when the push service hands SocialPushService a new token while a
 * registration is stored: the app's push registrar registers again, now with the new token.
 */
package app.core;

import android.app.Service;

import com.torderel.app.TorderelApplication;

public final class PushTokenRefresh implements Runnable {
    public final Service service;

    public PushTokenRefresh(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        SyncManager syncManager = ((AppComponent) ((TorderelApplication) service.getApplication()).component.getValue()).syncManager;
        ClientSettings registrar = syncManager.getPushRegistrar();
        if (registrar != null) {
            registrar.update(true);
        }
    }
}
