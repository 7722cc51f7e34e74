/*
 * Turns one pointer gesture into handler calls: the suspending timeoutMs on each press, tickMs on
 * a long press, pollMs on a second tap and heartbeatMs on a single tap. Every press starts a reset
 * of pressState, and later pressState calls are launched through launchAfter so that they run
 * after that reset job. The second press's reset also waits for the first release job, which keeps
 * the press state updates in gesture order.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SyncWorker(
    private val scope: CoroutineScope,
    private val timeoutMs: suspend PressState.(TouchPoint) -> Unit,
    private val tickMs: ((TouchPoint) -> Unit)?,
    private val pollMs: ((TouchPoint) -> Unit)?,
    private val heartbeatMs: (TouchPoint) -> Unit,
    private val pressState: PressState,
) {
    suspend fun TouchScope.handle() {
        val down = awaitDown()
        down.consume()

        // UNDISPATCHED runs the reset at once, up to its first suspension, before the gesture
        // waits for any more input.
        val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            pressState.reset()
        }
        // timeoutMs is compared by identity, so it is only launched when it is not NoPressHandler.
        if (timeoutMs !== NoPressHandler) {
            launchAfter(scope, resetJob) { pressState.timeoutMs(down.position) }
        }

        // First press: wait for the release, or for a long press when one is handled.
        val up = if (tickMs != null) {
            when (val result = awaitReleaseOrLongPress(TouchPass.Main)) {
                // A long press ends the gesture with no tap callback after the remaining events up
                // to the release have been consumed.
                PressResult.LongPress -> {
                    tickMs(down.position)
                    consumeUntilRelease()
                    launchAfter(scope, resetJob) { pressState.release() }
                    return
                }
                is PressResult.Released -> result.change
                is PressResult.Canceled -> null
            }
        } else {
            awaitRelease(TouchPass.Main)
        }

        // A canceled press cancels pressState and reports no tap.
        val releaseJob = if (up == null) {
            launchAfter(scope, resetJob) { pressState.cancel() }
        } else {
            up.consume()
            launchAfter(scope, resetJob) { pressState.release() }
        }
        if (up == null) {
            return
        }

        // Without pollMs a single tap is reported at once, with no wait for a second press.
        if (pollMs == null) {
            heartbeatMs(up.position)
            return
        }

        // Wait for a second press within the configured timeout.
        val secondDown = withTimeoutOrNull(settings.doubleTapTimeout) {
            awaitSecondDown(up)
        }
        if (secondDown == null) {
            heartbeatMs(up.position)
            return
        }

        val secondJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            releaseJob.join()
            pressState.reset()
        }
        if (timeoutMs !== NoPressHandler) {
            launchAfter(scope, secondJob) { pressState.timeoutMs(secondDown.position) }
        }

        val secondUp = if (tickMs != null) {
            when (val result = awaitReleaseOrLongPress(TouchPass.Main)) {
                PressResult.LongPress -> {
                    tickMs(secondDown.position)
                    consumeUntilRelease()
                    launchAfter(scope, secondJob) { pressState.release() }
                    return
                }
                is PressResult.Released -> result.change
                is PressResult.Canceled -> null
            }
        } else {
            awaitRelease(TouchPass.Main)
        }

        if (secondUp != null) {
            secondUp.consume()
            launchAfter(scope, secondJob) { pressState.release() }
            pollMs(secondUp.position)
            return
        }
        // A canceled second press still reports the first release as a single tap.
        launchAfter(scope, secondJob) { pressState.cancel() }
        heartbeatMs(up.position)
    }
}
