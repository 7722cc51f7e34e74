/*
 * Closes the connection behind a server-sent event stream once the stream is closed.
 */
package app.core;

import java.net.HttpURLConnection;

public final class ConnectionCloser implements Runnable {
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
}
