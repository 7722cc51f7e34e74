/*
 * Keeps a relay stream open on the team path, reopening it until the given scope ends or a final
 * error is thrown. On each pass the request and a watcher run side by side and share an
 * AtomicBoolean that marks the stream as connected. If the flag was set, the counters reset after
 * the base delay. Otherwise the retry count grows with a backoff delay. Failures before any pass
 * has connected are thrown at once.
 */
package app

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.core.RelayClient
import app.core.tq2

class StreamSession(
    private val client: RelayClient,
    private val url: String,
    private val delayer: Delayer,
) : suspend (tq2) -> Unit {

    /**
     * attempt counts non-200 retries allowed by client.canRetry; retries counts consecutive passes
     * that never connected; everConnected makes later drops retryable.
     */
    override suspend fun invoke(scope: tq2) {
        val path = client.teamPath(url, "stream")
        var attempt = 0
        var retries = 0
        var everConnected = false

        while (true) {
            if (!scope.isActive) return

            client.limiter.acquire()
            val connected = AtomicBoolean()
            val request = scope.async { client.openStream(path, connected, scope) }
            val watcher = scope.launch { watchStream(connected, request) }
            var shouldRetry = false
            var status = 0

            try {
                val response = request.await().getOrThrow()
                if (response.code != 200) {
                    if (!client.canRetry(response, attempt)) {
                        throw RelayClient.errorFor(response)
                    }
                    attempt++
                    continue
                }
                if (!connected.get()) {
                    // A stream that never connected is not retried
                    if (!everConnected) throw StreamError(0, 14)
                    shouldRetry = true
                }
            } catch (e: CancellationException) {
                // Rethrows when the session scope itself was cancelled; otherwise only the request
                // was cancelled, which counts as a dropped stream.
                scope.coroutineContext.ensureActive()
                if (!everConnected && !connected.get()) throw StreamError(0, 14)
                shouldRetry = true
            } catch (e: Exception) {
                client.limiter.acquire()
                if (!everConnected && !connected.get()) throw e
                if (e is StreamError) {
                    // Authorization and missing-resource failures are final
                    if (setOf(401, 403, 404).contains(e.status)) throw e
                    if (RelayClient.fatalReasons.contains(e.reason)) throw e
                }
                status = (e as? StreamError)?.status ?: 0
                shouldRetry = true
            } finally {
                // Runs on continue and throw too, so no watcher or request outlives its pass.
                watcher.cancel()
                request.cancel()
            }

            if (connected.get()) {
                // The stream was up: reset the counters after the base delay
                delayer(Backoff.delayMillis(0))
                everConnected = true
                retries = 0
                attempt = 0
            } else if (shouldRetry) {
                // Example: after nine failed passes nextRetry is 10, so it throws with the last
                // status instead of waiting; delays use retries 0 through 8.
                val nextRetry = retries + 1
                if (nextRetry >= 10) throw StreamError(status, 12)
                delayer(Backoff.delayMillis(retries))
                retries = nextRetry
            }
        }
    }
}
