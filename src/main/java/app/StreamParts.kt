/*
 * What a StreamSession works with: the relay's event stream of a team, opened as a signed GET
 * whose 200 answer is a server-sent event stream (connected is set once it is up, and the stream
 * is read to its end), the watcher that drops a request that has not connected in time, the
 * stream's own errors (an HTTP status and a reason code), and the delays between passes.
 */
package app

import app.core.EventStream
import app.core.HttpResponse
import app.core.RelayClient
import app.core.Transform
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

/** A stream pass that failed: the relay's HTTP status (0 when none came) and why. */
class StreamError(val status: Int, val reason: Int) : Exception("relay stream failed: status $status, reason $reason")

/** Waits for the given number of milliseconds between stream passes. */
fun interface Delayer {
    suspend operator fun invoke(millis: Long)
}

object Backoff {
    /** 1 s after a pass that was up, then doubling with each failed pass, at most 60 s. */
    fun delayMillis(retries: Int): Long = minOf(1000L shl minOf(retries, 6), 60_000L)
}

/** The reason codes of StreamSession's own final errors: too many failed passes, never connected. */
val RelayClient.Companion.fatalReasons: Set<Int> get() = setOf(12, 14)

fun RelayClient.Companion.errorFor(response: HttpResponse): Throwable = parseError(response)

/** A refused stream request is retried once the relay's clock has been adopted (staleTimestamp). */
fun RelayClient.canRetry(response: HttpResponse, attempt: Int): Boolean = adjustClock(response, attempt)

/** Takes a turn at the relay's request limiter. */
fun (() -> Unit).acquire() = invoke()

private const val STREAM_MAX_MILLIS = 15 * 60_000

/**
 * Opens the stream on path and reads it until the relay ends it; a non-200 answer is returned
 * as it is, and a failure to reach the relay is a StreamError with status 0.
 */
suspend fun RelayClient.openStream(path: String, connected: AtomicBoolean, scope: CoroutineScope): Result<HttpResponse> {
    val request = buildRequest("GET", path, null, emptyMap(), 262_144, STREAM_MAX_MILLIS) {}
    return try {
        Result.success(client.send(request, Transform { stream ->
            connected.set(true)
            // Each event only tells the device that the team has news; nothing here keeps it.
            (stream as EventStream).collect { _, _ -> Unit }
            Unit
        }, emptyList<Int>(), false))
    } catch (e: StreamError) {
        Result.failure(e)
    } catch (e: java.io.IOException) {
        Result.failure(StreamError(0, 0))
    }
}

private const val CONNECT_TIMEOUT_MILLIS = 30_000L

/** Cancels request when it has not connected within the connect timeout. */
suspend fun watchStream(connected: AtomicBoolean, request: Deferred<*>) {
    delay(CONNECT_TIMEOUT_MILLIS)
    if (!connected.get()) request.cancel()
}
