/*
 * Stand-in for Compose foundation's wait for touch slop: follows one pointer (or the next one
 * still down when it lifts) until it has moved past the touch slop, then hands the change and the
 * distance beyond the slop to onTouchSlopReached.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Returns the change that onTouchSlopReached consumed, or null when the pointers lift or another
 * handler consumes the change first. A slop reached without a consume starts counting again.
 */
suspend fun AwaitPointerEventScope.awaitTouchSlopOrCancellation(
    pointerId: PointerId,
    onTouchSlopReached: (change: PointerInputChange, overSlop: Offset) -> Unit,
): PointerInputChange? {
    if (currentEvent.changes.none { it.pointerId == pointerId.value && it.pressed }) return null
    val slop = viewConfiguration.touchSlop
    var id = pointerId.value
    var total = Offset(0f, 0f)
    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.firstOrNull { it.pointerId == id } ?: return null
        if (change.isConsumed) return null
        if (!change.pressed) {
            id = (event.changes.firstOrNull { it.pressed } ?: return null).pointerId
            continue
        }
        total += Offset(change.position) - Offset(change.previousPosition)
        val distance = total.getDistance()
        if (distance >= slop) {
            val scale = (distance - slop) / distance
            onTouchSlopReached(change, Offset(total.x * scale, total.y * scale))
            if (change.isConsumed) return change
            total = Offset(0f, 0f)
        } else {
            awaitPointerEvent(PointerEventPass.Final)
            if (change.isConsumed) return null
        }
    }
}
