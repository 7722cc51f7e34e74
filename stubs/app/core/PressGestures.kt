/*
 * Stands in for the pieces of Compose foundation's tap-gesture detector that DeferredFetchTask
 * launches: the press scope's reset, the onPress call, and the release or cancel at the end of a
 * gesture, each run after the reset job. NoPressGesture is the "no onPress given" default.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val NoPressGesture: suspend LockedDensity.(Offset) -> Unit = {}

/** Closes the press scope's gate for the new gesture. */
class PressReset(
    private val scope: LockedDensity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scope.drainFlushed()
}

/** Runs onPress at the down's position. */
class PressStart(
    private val onPress: suspend LockedDensity.(Offset) -> Unit,
    private val scope: LockedDensity,
    private val down: PointerInputChange,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scope.onPress(Offset(down.position))
}

/** Ends the press: kind 1 releases it, any other kind cancels it. */
class PressEnd(
    private val scope: LockedDensity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = if (kind == 1) scope.release() else scope.cancel()
}

/** Launches [block] once [reset] has finished. */
fun launchAwaitingReset(scope: CoroutineScope, reset: Job, block: suspend (CoroutineScope) -> Unit): Job =
    scope.launch {
        reset.join()
        block(this)
    }
