/*
 * Stand-ins for the lambdas of Compose foundation's draggable node (TurnScope) in the compiled
 * form it builds them: the drag block that feeds each drag delta to the state's drag scope
 * (DragDeltaTask, kind 23), and the launched calls of its onDragStarted (StreamUpdateTask 0, with
 * the start position) and onDragStopped (1, with the velocity along its axis).
 */
package app.core

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The component of a packed two-float value (offset or velocity) along the node's axis, reversed if the node is. */
internal fun TurnScope.alongAxis(packed: Long): Float {
    val value = Float.fromBits((if (channel === Orientation.Vertical) packed else packed ushr 32).toInt())
    return if (closed) -value else value
}

/** drag { forEachDelta { dragBy(delta along the axis) } }: block is the node's forEachDelta; invoked in compiled form (scope, continuation). */
class DragDeltaTask(
    private val block: Continuation<Any?>,
    private val node: TurnScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        require(kind == 23) { "DragDeltaTask kind $kind" }
        @Suppress("UNCHECKED_CAST")
        val forEachDelta = block as Function2<Any?, Any?, Any?>
        val onDelta = Transform { delta -> (scope as DragScope).dragBy(node.alongAxis((delta as DecodedRequest).delta)) }
        return forEachDelta.invoke(onDelta, continuation)
    }
}

/** Kind 0 runs the node's onDragStarted at position; 1 its onDragStopped with velocity along the axis. */
class StreamUpdateTask(
    private val node: TurnScope,
    private val value: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val callback = (if (kind == 0) node.lastStartStamp else node.lastStopStamp) as Function3<Any?, Any?, Any?, Any?>
        val argument: Any = if (kind == 0) Offset(value) else node.alongAxis(value)
        suspendCoroutineUninterceptedOrReturn<Any?> { callback.invoke(scope, argument, it) }
    }
}
