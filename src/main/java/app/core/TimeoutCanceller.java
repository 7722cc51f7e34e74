/*
 * Runs when a request's total timeout expires: it raises the flag that the body reader polls and
 * drops the connection, so a read blocked on the socket returns.
 */
package app.core;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutCanceller implements Runnable {
    public final AtomicBoolean timedOut;
    public final Object client;
    public final HttpURLConnection connection;

    public TimeoutCanceller(AtomicBoolean timedOut, Object client, HttpURLConnection connection) {
        this.timedOut = timedOut;
        this.client = client;
        this.connection = connection;
    }

    @Override
    public void run() {
        timedOut.set(true);
        connection.disconnect();
    }
}
