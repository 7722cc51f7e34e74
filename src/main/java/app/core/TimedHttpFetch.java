/*
 * Runs one GET request under both a per-phase limit and an overall limit, and hands the outcome to
 * a continuation. A watchdog scheduled for the total timeout shares the timedOut flag with the
 * reading code, which checks that flag and the nanoTime deadline around every blocking step.
 * Success resumes the continuation with a WebResponse holding the status, content type and body
 * bytes; any exception resumes it with a Failure. The finally block always empties futureRef,
 * cancels the watchdog and disconnects.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.NotCompleted;
import kotlin.Result.Failure;

public final class TimedHttpFetch implements Runnable {
    public final long totalTimeoutMillis;
    public final AtomicReference futureRef;
    public final HttpURLConnection connection;
    public final int timeoutMillis;
    public final Map requestHeaders;
    public final CancellableCall callback;

    public TimedHttpFetch(long totalTimeoutMillis, AtomicReference futureRef, HttpURLConnection connection, int timeoutMillis, Map requestHeaders, CancellableCall callback) {
        this.totalTimeoutMillis = totalTimeoutMillis;
        this.futureRef = futureRef;
        this.connection = connection;
        this.timeoutMillis = timeoutMillis;
        this.requestHeaders = requestHeaders;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final int timeout = this.timeoutMillis;
        final CancellableCall continuation = this.callback;
        final AtomicBoolean timedOut = new AtomicBoolean(false);
        long startNanos = System.nanoTime();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        final long totalTimeout = this.totalTimeoutMillis;
        // The deadline is in nanoseconds: a total timeout of 5000 ms gives startNanos plus
        // 5,000,000,000.
        final long deadline = unit.toNanos(totalTimeout) + startNanos;
        ScheduledExecutorService scheduler = WebSearch.scheduler;
        final HttpURLConnection connection = this.connection;
        // The watchdog marks the request as timed out once the total timeout elapses.
        Future watchdog = scheduler.schedule(new WatchdogTask(0, timedOut, connection), totalTimeout, unit);
        AtomicReference reference = this.futureRef;
        // The watchdog is stored in futureRef, and the finally block takes it back out with
        // getAndSet(null) and cancels it.
        reference.set(watchdog);
        try {
            try {
                connection.setRequestMethod("GET");
                // Redirects are not followed, so a 3xx response comes back with its own status and
                // body.
                connection.setInstanceFollowRedirects(false);
                connection.setUseCaches(false);
                // The connect and read timeouts each apply per phase; the overall budget is
                // enforced separately through the deadline.
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                for (Map.Entry entry : (Set<Map.Entry>) this.requestHeaders.entrySet()) {
                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
                int responseCode = connection.getResponseCode();
                // Checked as soon as the status arrives, so a connect that finishes after the
                // deadline still fails.
                if (timedOut.get() || System.nanoTime() >= deadline) {
                    throw new SocketTimeoutException("Web request exceeded total timeout (" + totalTimeout + "ms)");
                }
                // A status of 400 or higher reads the error stream instead. That stream may be
                // null, which gives an empty body.
                InputStream body = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                if (body != null) {
                    try {
                        byte[] buffer = new byte[4096];
                        while (true) {
                            // Checking before and after each read stops the loop as soon as the
                            // budget is spent, even when a read returns data late.
                            if (timedOut.get() || System.nanoTime() >= deadline) {
                                throw new SocketTimeoutException("Web request exceeded total timeout (" + totalTimeout + "ms)");
                            }
                            int read = body.read(buffer);
                            if (timedOut.get() || System.nanoTime() >= deadline) {
                                throw new SocketTimeoutException("Web request exceeded total timeout (" + totalTimeout + "ms)");
                            }
                            if (read < 0) {
                                break;
                            }
                            // The body is cut off at 256 KiB.
                            if (stream.size() + read > 262144) {
                                stream.write(buffer, 0, 262144 - stream.size());
                                break;
                            }
                            stream.write(buffer, 0, read);
                        }
                    } catch (Throwable e) {
                        // On failure the stream is closed with the error attached and the error is
                        // rethrown; on success it is closed normally below.
                        JsonFieldReader.closeFinally(body, e);
                        throw e;
                    }
                    body.close();
                }
                String contentType = connection.getContentType();
                if (contentType == null) {
                    contentType = "";
                }
                byte[] byteArray = stream.toByteArray();
                byteArray.getClass();
                WebResponse response = new WebResponse(responseCode, contentType, byteArray);
                // Resumes only while the continuation is still incomplete, so a caller that was
                // already cancelled is not resumed.
                if (continuation.getState() instanceof NotCompleted) {
                    continuation.resumeWith(response);
                }
            } catch (Exception e) {
                Exception error = e;
                // Once the watchdog has fired, any other exception is replaced with the
                // total-timeout SocketTimeoutException, so callers see a single timeout type.
                if (timedOut.get() && !(error instanceof SocketTimeoutException)) {
                    error = new SocketTimeoutException("Web request exceeded total timeout (" + totalTimeout + "ms)");
                }
                if (continuation.getState() instanceof NotCompleted) {
                    continuation.resumeWith(new Failure(error));
                }
            }
        } finally {
            // Both the shared reference and the local handle are cancelled, which covers the case
            // where futureRef was already emptied. Passing false never interrupts a watchdog that
            // is running.
            ScheduledFuture pending = (ScheduledFuture) reference.getAndSet(null);
            if (pending != null) {
                pending.cancel(false);
            }
            watchdog.cancel(false);
            ExecutorService executor = WebSearch.executor;
            try {
                // A failure to disconnect is swallowed, so it cannot replace the result already
                // delivered.
                connection.disconnect();
            } catch (Throwable ignored) {
            }
        }
    }
}
