/*
 * The watchdog of a web tool's timed GET (TimedHttpFetch), scheduled for the total timeout: it
 * marks the request as timed out and disconnects it, so a blocked connect or read fails at once.
 * The kind is the bundled build's case number; only this one is in the program.
 */
package app.core;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WatchdogTask implements Runnable {
    public final AtomicBoolean timedOut;
    public final HttpURLConnection connection;

    public WatchdogTask(int kind, AtomicBoolean timedOut, HttpURLConnection connection) {
        this.timedOut = timedOut;
        this.connection = connection;
    }

    @Override
    public void run() {
        timedOut.set(true);
        connection.disconnect();
    }
}
