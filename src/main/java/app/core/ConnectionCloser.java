/*
 * Closes the connection behind a request: run when the server-sent event stream read from it is
 * closed, invoke when the call waiting for its response is cancelled.
 */
package app.core;

import java.net.HttpURLConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectionCloser implements Runnable, Function1 {
    public final Object client;
    public final HttpURLConnection connection;

    public ConnectionCloser(Object client, HttpURLConnection connection) {
        this.client = client;
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.disconnect();
    }

    @Override
    public Object invoke(Object cause) {
        run();
        return Unit.INSTANCE;
    }
}
