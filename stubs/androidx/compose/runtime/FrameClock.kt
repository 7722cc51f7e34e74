/*
 * Stand-in for the Compose runtime's frame clock: MonotonicFrameClock (the coroutine context
 * element that withFrameNanos waits on), BroadcastFrameClock (the one a Recomposer drives: each
 * sendFrame resumes every waiter with the frame time) and the dispatcher that runs effects on the
 * main looper.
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
import kotlinx.coroutines.suspendCancellableCoroutine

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

// Resumes its waiters at each sendFrame; onNewAwaiters asks the owner for a frame.
class BroadcastFrameClock(private val onNewAwaiters: (() -> Unit)? = null) : MonotonicFrameClock {
    private class Awaiter<R>(val onFrame: (Long) -> R, val continuation: CancellableContinuation<R>) {
        fun resume(timeNanos: Long) {
            continuation.resumeWith(runCatching { onFrame(timeNanos) })
        }
    }

    private val lock = Any()
    private var awaiters = mutableListOf<Awaiter<*>>()

    val hasAwaiters: Boolean
        get() = synchronized(lock) { awaiters.isNotEmpty() }

    fun sendFrame(timeNanos: Long) {
        val toResume = synchronized(lock) {
            val list = awaiters
            awaiters = mutableListOf()
            list
        }
        for (awaiter in toResume) {
            awaiter.resume(timeNanos)
        }
    }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { co ->
            val awaiter = Awaiter(onFrame, co)
            val first = synchronized(lock) {
                val wasEmpty = awaiters.isEmpty()
                awaiters.add(awaiter)
                wasEmpty
            }
            co.invokeOnCancellation { synchronized(lock) { awaiters.remove(awaiter) } }
            if (first) onNewAwaiters?.invoke()
        }
}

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
