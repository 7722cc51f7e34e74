/*
 * Stand-in for the Compose runtime's frame clock: MonotonicFrameClock (the coroutine context
 * element that withFrameNanos waits on; the Recomposer drives the first commit's
 * CoalescingScheduler) and the dispatcher that runs effects on the main looper.
 */
package androidx.compose.runtime

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

interface MonotonicFrameClock : CoroutineContext.Element {
    suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R

    // withFrameNanos as some callers call it, with a frame callback of either function type.
    suspend fun awaitFrame(onFrame: Any?): Any? = withFrameNanos { time ->
        @Suppress("UNCHECKED_CAST")
        when (onFrame) {
            is app.core.Transform -> onFrame.transform(time)
            is Function1<*, *> -> (onFrame as (Long) -> Any?)(time)
            else -> time
        }
    }

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<MonotonicFrameClock>
}

suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    val clock = coroutineContext[MonotonicFrameClock]
        ?: throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext")
    return clock.withFrameNanos(onFrame)
}

suspend fun <R> withFrameMillis(onFrame: (frameTimeMillis: Long) -> R): R =
    withFrameNanos { onFrame(it / 1_000_000L) }

// Runs coroutines on the given looper's thread, always in a later turn of the looper; delays are
// looper messages too, so a test's looper clock drives them.
@OptIn(InternalCoroutinesApi::class)
class LooperDispatcher(private val handler: Handler) : CoroutineDispatcher(), Delay {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        handler.postDelayed(resume, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        return DisposableHandle { handler.removeCallbacks(block) }
    }
}
