/*
 * Follows one pointer through a gesture and writes its latest change into refs that the caller
 * also holds. It stops when all pointers lift, a change is consumed or goes out of bounds, or the
 * event type pauses it.
 */
package app.core

import kotlin.jvm.internal.Ref

class ActiveItemSelector(
    private val isPaused: Ref.BooleanRef,
    private val selectedItem: Ref.ObjectRef<TouchChange>,
    private val state: Ref.ObjectRef<TouchChange?>
) {

    suspend operator fun invoke(scope: TouchScope) {
        // Setting done does not leave the loop at once: the iteration still awaits the Final pass
        // and updates state before the while test runs.
        var done = false
        while (!done) {
            val event = scope.awaitEvent(TouchPass.Main)
            if (event.changes.all { it.changedToUp() }) {
                done = true
            }
            if (event.changes.any { it.isConsumed || it.isOutOfBounds(scope.node.boundsSize, scope.extendedTouchPadding) }) {
                done = true
            }
            if (event.type == 2) {
                // The caller sees the pause through the shared isPaused ref.
                isPaused.element = true
                done = true
            }

            val finalEvent = scope.awaitEvent(TouchPass.Final)
            if (finalEvent.changes.any { it.isConsumed }) {
                done = true
            }

            if (isPointerUp(event, selectedItem.element.id)) {
                // The tracked pointer went up: continue with another pointer that is still down.
                val pressed = event.changes.firstOrNull { it.pressed }
                if (pressed == null) {
                    done = true
                    continue
                }
                selectedItem.element = pressed
                state.element = pressed
            } else {
                // Becomes null when the tracked pointer is missing from this event.
                state.element = event.changes.firstOrNull { it.id == selectedItem.element.id }
            }
        }
    }
}
