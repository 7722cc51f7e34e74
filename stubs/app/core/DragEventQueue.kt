/*
 * Stands in for Compose foundation's drag events under the names the drag node's event loop
 * (PipelineCollector) and pointer handler (SyncTask2 mode 1) give them: PipelineEvent is the
 * DragEvent (the app's Update), Pending the DragStarted (SeekStart), DecodedRequest a DragDelta,
 * SeekStop the DragStopped and Closed the DragCancelled (the app's EmptyDefault). DragQueue is the
 * node's event channel (EventQueue) as those Kotlin callers use it.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

typealias PipelineEvent = Update

typealias Pending = SeekStart

typealias Closed = EmptyDefault

/** A drag moved by delta (a packed offset). */
class DecodedRequest(@JvmField val delta: Long) : Update()

/** The drag node's event channel: offer sends without waiting, invoke is receive in compiled form. */
class DragQueue(private val channel: Channel<Any?>) {
    fun offer(event: Any?): Boolean = channel.trySend(event).isSuccess

    @Suppress("UNCHECKED_CAST")
    fun invoke(continuation: Continuation<*>): Any? =
        suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
