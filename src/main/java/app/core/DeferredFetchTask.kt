/*
 * Handles one press gesture: it consumes the first down, launches a press-start callback if one is
 * set, then launches a press-end callback when the pointer lifts or the gesture is cancelled. The
 * release position reaches channel only when the pointer actually lifted. Every launched callback
 * is given the reset job that was started first.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class DeferredFetchTask(
    private val scope: CoroutineScope,
    private val context: suspend LockedDensity.(Offset) -> Unit,
    private val channel: (Offset) -> Unit,
    private val lockedDensity: LockedDensity,
) {
    suspend fun run(pointerScope: AwaitPointerEventScope) {
        // The reset starts undispatched so the press callbacks below wait for it.
        val job = scope.launch(start = CoroutineStart.UNDISPATCHED, block = PressReset(lockedDensity, null, 0))
        val down = pointerScope.awaitFirstDown()
        down.consume()
        // This is an identity check against the NoPressGesture sentinel, so when context is that
        // sentinel no press-start work is launched.
        if (context !== NoPressGesture) {
            launchAwaitingReset(scope, job, PressStart(context, lockedDensity, down, null, 0))
        }
        val up = pointerScope.waitForUpOrCancellation(PointerEventPass.Main)
        // A null result means the gesture was cancelled: the press end runs with 0 and channel is
        // never called.
        if (up == null) {
            launchAwaitingReset(scope, job, PressEnd(lockedDensity, null, 0))
        } else {
            up.consume()
            launchAwaitingReset(scope, job, PressEnd(lockedDensity, null, 1))
            channel(Offset(up.position))
        }
    }
}
