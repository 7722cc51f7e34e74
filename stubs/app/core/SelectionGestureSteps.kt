/*
 * Stand-in for Compose foundation's awaitLongPressOrCancellation and drag, and the touch slop
 * check of a selection's first press (distanceIsTolerable), in the compiled form that the Java
 * selection gesture (ComposeHelper.resume) calls them: each wait takes the caller's continuation
 * and gives its result or COROUTINE_SUSPENDED.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withTimeoutOrNull

object SelectionGestureSteps {
    /**
     * The pointer's change once it has stayed down for the long-press timeout, or null when every
     * pointer lifts or another handler consumes it first.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun awaitLongPressOrCancellation(scope: AwaitPointerEventScope, pointerId: Long, continuation: Continuation<*>): Any? =
        suspend { scope.longPress(pointerId) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<PointerInputChange?>)

    /**
     * Follows the pointer (or the next one still down when it lifts), calling onDrag with each
     * move: true when every pointer has lifted, false when another handler consumed a move.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun drag(scope: AwaitPointerEventScope, pointerId: Long, onDrag: (PointerInputChange) -> Unit, continuation: Continuation<*>): Any? =
        suspend { scope.follow(pointerId, onDrag) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)

    /** Whether the long press stands within the touch slop of where it went down. */
    @JvmStatic
    fun isTolerable(scope: AwaitPointerEventScope, down: PointerInputChange, change: PointerInputChange): Boolean =
        (Offset(down.position) - Offset(change.position)).getDistance() <= scope.viewConfiguration.touchSlop

    /** The move of a change since the last event, packed. */
    @JvmStatic
    fun positionChange(change: PointerInputChange): Long = (Offset(change.position) - Offset(change.previousPosition)).packedValue
}

@Suppress("UNCHECKED_CAST")
private val PointerEvent.pointerChanges: List<PointerInputChange>
    get() = changes as List<PointerInputChange>

private suspend fun AwaitPointerEventScope.longPress(pointerId: Long): PointerInputChange? {
    if (currentEvent.pointerChanges.none { it.pointerId == pointerId && it.pressed }) return null
    var id = pointerId
    var latest = currentEvent.pointerChanges.first { it.pointerId == pointerId }
    var cancelled = false
    withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
        while (true) {
            val changes = awaitPointerEvent().pointerChanges
            val change = changes.firstOrNull { it.pointerId == id }
            if (change == null || change.isConsumed) {
                cancelled = true
                return@withTimeoutOrNull
            }
            if (!change.pressed) {
                id = (changes.firstOrNull { it.pressed } ?: run { cancelled = true; return@withTimeoutOrNull }).pointerId
                continue
            }
            latest = change
            if (awaitPointerEvent(PointerEventPass.Final).pointerChanges.any { it.pointerId == id && it.isConsumed }) {
                cancelled = true
                return@withTimeoutOrNull
            }
        }
    }
    return if (cancelled) null else latest
}

private suspend fun AwaitPointerEventScope.follow(pointerId: Long, onDrag: (PointerInputChange) -> Unit): Boolean {
    var id = pointerId
    while (true) {
        val changes = awaitPointerEvent().pointerChanges
        val change = changes.firstOrNull { it.pointerId == id } ?: return false
        if (!change.pressed) {
            id = (changes.firstOrNull { it.pressed } ?: return true).pointerId
            continue
        }
        if (change.isConsumed) return false
        if (change.position != change.previousPosition) onDrag(change)
    }
}
