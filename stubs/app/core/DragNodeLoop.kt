/*
 * Stands in for the parts of Compose foundation's DragGestureNode that its event loop
 * (PipelineCollector) and pointer handler (SyncTask2 mode 1) call on the node
 * (AbstractStreamSession), in the compiled form they use (the continuation passed last), and for
 * detectDragGestures: one gesture waits for a down and the touch slop (unless the node drags at
 * once), then reports start, each move, and the end or cancellation to the node's callbacks.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.id
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/** The node's event channel, read by the event loop and written by the pointer handler. */
val AbstractStreamSession.decoder: DragQueue? get() = timer?.let(::DragQueue)

/** The axis drags are locked to. */
val AbstractStreamSession.gestureState: Orientation get() = width

@Suppress("UNCHECKED_CAST")
private fun compiled(continuation: Continuation<*>, block: suspend () -> Unit): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** processDragStart. */
fun AbstractStreamSession.handlePending(event: SeekStart, continuation: Continuation<*>): Any? =
    compiled(continuation) { seekEstimate(event) }

/** drag { forEachDelta }: the node runs events (the loop's mode-0 body) in its drag scope. */
fun AbstractStreamSession.consumeEvents(events: PipelineCollector, continuation: Continuation<*>): Any? =
    compareItems(events, continuation as Continuation<Any?>)

/** processDragStop. */
fun AbstractStreamSession.handleByteBody(event: SeekStop, continuation: Continuation<*>): Any? =
    compiled(continuation) { setPositionByPercent(event) }

/** processDragCancel. */
fun AbstractStreamSession.handleClosed(continuation: Continuation<*>): Any? =
    compiled(continuation) { cancelSeek() }

typealias PointerScope = NamedTypeMarker

/** onDragStart(down, slopTriggerChange, overSlop). */
typealias DragTracker = ContentFunction

/** onDragEnd(up). */
typealias DragAnchor = Transform

/** onDragCancel, and shouldAwaitTouchSlop. */
typealias DragCallback = () -> Any?

/** onDrag(change, dragAmount). */
typealias DragBounds = Function2<Any?, Any?, Any?>

/** The offset past the touch slop (a captured Offset). */
typealias FloatHolder = Ref.LongRef

/** One drag gesture of detectDragGestures, the block awaitEachGesture runs. */
class DragGestureHandler(
    private val shouldAwaitTouchSlop: DragCallback,
    private val overSlop: FloatHolder,
    private val orientationLock: Orientation?,
    private val onDragStart: DragTracker,
    private val onDrag: DragBounds,
    private val onDragCancel: DragCallback,
    private val onDragEnd: DragAnchor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { (scope as AwaitPointerEventScope).gesture() }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** The part of a move along the locked axis, or all of it. */
    private fun locked(delta: Offset): Offset = when (orientationLock as Any?) {
        Orientation.Horizontal -> Offset(delta.x, 0f)
        Orientation.Vertical -> Offset(0f, delta.y)
        else -> delta
    }

    private suspend fun AwaitPointerEventScope.gesture() {
        val initialDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val awaitTouchSlop = shouldAwaitTouchSlop() as Boolean
        if (!awaitTouchSlop) initialDown.consume()
        val down = awaitFirstDown(requireUnconsumed = false)
        var drag: PointerInputChange?
        overSlop.element = 0L
        if (awaitTouchSlop) {
            do {
                drag = awaitTouchSlopOrCancellation(down.id) { change, over ->
                    change.consume()
                    overSlop.element = locked(over).packedValue
                }
            } while (drag != null && !drag.isConsumed)
        } else {
            drag = initialDown
        }
        if (drag == null) return
        onDragStart.invoke(down, drag, DelayDuration(overSlop.element))
        onDrag.invoke(drag, DelayDuration(overSlop.element))
        // Follows the pointer until every pointer lifts (the end; a lifted pointer hands on to one
        // still down) or another handler consumes it (a cancel).
        var id = drag.pointerId
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val changes = awaitPointerEvent().changes as List<PointerInputChange>
            val change = changes.firstOrNull { it.pointerId == id }
            if (change == null) {
                onDragCancel()
                return
            }
            if (!change.pressed) {
                val other = changes.firstOrNull { it.pressed }
                if (other == null) {
                    onDragEnd.transform(change)
                    return
                }
                id = other.pointerId
                continue
            }
            if (change.isConsumed) {
                onDragCancel()
                return
            }
            val delta = locked(Offset(change.position) - Offset(change.previousPosition))
            if (delta.packedValue != 0L) {
                onDrag.invoke(change, DelayDuration(delta.packedValue))
                change.consume()
            }
        }
    }
}
