/*
 * Runs one pointer-gesture step, chosen by kind. Kind 0 waits past touch slop and returns Drag, Up
 * or Cancel. Any other kind waits for a new down that comes at least the double-tap minimum after
 * a given release. The payload's type must match kind, or the cast throws.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import kotlin.jvm.internal.Ref.LongRef

internal class GestureTracker(
    private val kind: Int,
    private val timeoutMillis: Long = 0L,
    private val payload: Any,
) {
    suspend operator fun AwaitPointerEventScope.invoke(): Any {
        when (kind) {
            0 -> {
                val slopRef = payload as LongRef
                val change = awaitTouchSlopOrCancellation(PointerId(timeoutMillis), DispatchingLambda(24, slopRef))
                
                if (change != null) {
                    // The stored offset is packed; both halves NaN means it was never set
                    val diff = slopRef.element and 0x7fffffff7fffffffL
                    if (diff != 9205357640488583168L) {
                        return GestureResult.Drag
                    }
                }
                
                // When there is no drag, the first change of the current event decides the result:
                // a release is consumed and returned as Up, and anything else is Cancel.
                val pointer = currentEvent.changes.first()
                if (pointer.changedToUp()) {
                    pointer.consume()
                    return GestureResult.Up
                }
                
                return GestureResult.Cancel
            }
            else -> {
                val firstUp = payload as PointerInputChange
                // For example, a release at 1000 ms with a 40 ms minimum gives a deadline of 1040
                // ms.
                val limit = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
                
                // A down that comes too soon after the first one is skipped
                while (true) {
                    val next = awaitFirstDown()
                    if (next.uptimeMillis >= limit) {
                        return next
                    }
                }
            }
        }
    }
}
