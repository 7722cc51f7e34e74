/*
 * Enforces a timeout on a socket for TimeoutWatchdog. When the watchdog fires, timedOut closes the
 * socket, which makes blocked reads and writes on it fail. newTimeoutException builds the
 * SocketTimeoutException used to report the timeout.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeoutSink extends TimeoutWatchdog {
    public final Socket socket;

    public SocketTimeoutSink(Socket socket) {
        this.socket = socket;
    }

    /**
     * The message is always "timeout"; a non-null IOException is attached as the cause so the
     * underlying failure stays visible.
     */
    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e2) {
            PlatformLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e2);
        } catch (AssertionError e) {
            // Only a wrapped "getsockname failed" error is logged; any other assertion is rethrown.
            if (e.getCause() != null) {
                String message = e.getMessage();
                if (message != null ? EncodingUtil.containsText(message, "getsockname failed", false) : false) {
                    PlatformLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
                    return;
                }
            }
            throw e;
        }
    }
}
