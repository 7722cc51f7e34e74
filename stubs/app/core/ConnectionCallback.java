/*
 * Stands in for Play services' post-connection callback as bundled into app.core: what a client's
 * handler receives with message 7 once its service is bound, with the client, a status code and
 * an optional result.
 */
package app.core;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionCallback {
    public final BaseGmsClient client;
    public final int statusCode;
    public final Object result;

    public ConnectionCallback(BaseGmsClient client, int statusCode, Object result) {
        this.client = client;
        this.statusCode = statusCode;
        this.result = result;
    }
}
