/*
 * Stands in for a renamed holder of kotlinx.coroutines' builders as the Kotlin files call them
 * with compiled suspend blocks: runWithin is withContext, launch is Coroutines.launch.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

object CoroutineSupport {
    /** Runs block, a compiled suspend (CoroutineScope) -> T, in context and returns its result. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runWithin(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
               block: Function2<*, *, *>, mask: Int): Job =
        Coroutines.launch(scope, context, start, block as Function2<Any?, Any?, Any?>, mask)

    /** launch for a block written as a Kotlin suspend function type. */
    @JvmStatic
    @JvmName("launchSuspend")
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
               block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        Coroutines.launch(scope, context, start, block as Function2<Any?, Any?, Any?>, mask)

    /** SendChannel.trySend for Java callers (its result class is inline): whether the channel took it. */
    @JvmStatic
    fun trySend(channel: kotlinx.coroutines.channels.SendChannel<Any?>, value: Any?): Boolean =
        channel.trySend(value).isSuccess
}

/** Waits for the next frame of this clock and returns onFrame's result for its time. */
suspend fun <R> androidx.compose.runtime.MonotonicFrameClock.awaitFrame(onFrame: (Long) -> R): R =
    withFrameNanos(onFrame)
