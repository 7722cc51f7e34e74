/*
 * Stands in for Play services' API manager's per-client runner (DispatchTask 4 and 5): the client
 * it runs calls on (logger), which it disconnects when the account signs out. Handing queued calls
 * on (dispatch) is the API manager's, which no Play services host serves here; nothing in the app
 * makes a runner, so it fails plainly.
 */
package app.core;

public final class ApiCallRunner {
    public final com.google.android.gms.common.internal.a logger;

    public ApiCallRunner(com.google.android.gms.common.internal.a client) {
        this.logger = client;
    }

    public void dispatch() {
        throw new UnsupportedOperationException("Play services' API manager is not available");
    }
}
