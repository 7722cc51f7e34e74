/*
 * Stand-in for Compose foundation's tap-gesture waits: the first down of a gesture, and its up
 * (null when the gesture is cancelled because a change was consumed).
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

@Suppress("UNCHECKED_CAST")
private val app.core.PointerEvent.pointerChanges: List<PointerInputChange>
    get() = changes as List<PointerInputChange>

/** Waits until every pointer of an event has just gone down and returns the first of them. */
suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange {
    while (true) {
        val changes = awaitPointerEvent(pass).pointerChanges
        if (changes.isNotEmpty() &&
            changes.all { it.pressed && !it.previousPressed && (!requireUnconsumed || !it.isConsumed) }
        ) {
            return changes[0]
        }
    }
}

/**
 * Waits until every pointer is up and returns the first change, or null once any change is
 * consumed, in [pass] or by a handler of the Final pass.
 */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange? {
    while (true) {
        val changes = awaitPointerEvent(pass).pointerChanges
        if (changes.all { !it.isConsumed && it.previousPressed && !it.pressed }) {
            return changes.firstOrNull()
        }
        if (changes.any { it.isConsumed }) return null
        if (awaitPointerEvent(PointerEventPass.Final).pointerChanges.any { it.isConsumed }) return null
    }
}
