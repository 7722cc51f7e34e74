/*
 * Three coroutine helpers keep shared state safe from stale work. The sync and team-activity
 * helpers compare a start stamp with the owner's current version before any write, so only the
 * most recent run publishes results, errors or resets. Cancellation is always rethrown untouched.
 * The press tracker starts the press in a child coroutine and waits for the gesture to end. It
 * then emits a release or cancel event and clears the current press.
 */
package app.core

import com.torderel.app.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs [block] while holding the sync mutex. Failures and the final reset of the
 * in-progress flag only touch the state if no newer sync has started since [startedAt].
 */
internal suspend fun runDirectSync(manager: SessionManager, startedAt: Long, block: suspend () -> Unit) {
    val state = manager.stateFlow
    try {
        val mutex = manager.syncMutex
        // The lock is taken inside the outer try, so a failure while waiting or inside block still
        // reaches the version-checked error handling and the final in-progress reset.
        mutex.lock()
        try {
            block()
        } finally {
            mutex.unlock(null)
        }
    } catch (ex: CancellationException) {
        // This is rethrown before the generic handler so that cancellation propagates and is never
        // reported as a sync failure.
        throw ex
    } catch (ex: Exception) {
        if (manager.version == startedAt) {
            manager.syncJob?.cancel(null)
            manager.syncTarget = null
            // autoRetry is turned off only when a peer is set. With no peer it keeps its current
            // value.
            state.update {
                it.copy(
                    errorMessage = R.string.direct_sync_failed,
                    autoRetry = if (it.peer == null) it.autoRetry else false,
                )
            }
        }
    } finally {
        if (startedAt == manager.version) {
            state.update { it.copy(inProgress = false) }
        }
    }
}

/**
 * Computes the next team activity state on the store's dispatcher and publishes it,
 * unless a newer load has started since [startedAt].
 */
internal suspend fun CoroutineScope.loadTeamActivity(
    store: TeamActivityStore,
    startedAt: Long,
    current: TeamActivityState,
    block: suspend (TeamActivityState) -> TeamActivityState,
) {
    val state = store.state
    try {
        val result = withContext(store.dispatcher) { block(current) }
        // If the scope was cancelled while block ran, this throws, so a result computed for a
        // cancelled load is never published.
        ensureActive()
        if (startedAt == store.version) {
            state.value = result
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: TeamRequestException) {
        ensureActive()
        if (startedAt == store.version) {
            // Request errors keep the existing entries and show ex.detail. Any other exception
            // sets loadFailed instead.
            state.value = current.copy(
                entries = current.entries,
                loading = false,
                refreshing = false,
                errorText = ex.detail,
            )
        }
    } catch (ex: Exception) {
        ensureActive()
        if (startedAt == store.version) {
            state.value = current.copy(loading = false, loadFailed = true, refreshing = false)
        }
    } finally {
        if (startedAt == store.version) {
            // Whatever path was taken, the current load never leaves loading or refreshing set.
            // This holds even if an earlier write was skipped.
            state.update {
                if (it.loading || it.refreshing) it.copy(loading = false, refreshing = false) else it
            }
        }
    }
}

/** Reports the end of the current press once the gesture is released or cancelled. */
internal suspend fun CoroutineScope.trackPress(
    node: PressHandlerNode,
    gesture: PressGestureContext,
    position: Long,
    events: PressEventSink,
) {
    // startPress runs in its own child coroutine so that waiting for release is not held up by it.
    launch { node.startPress(position, events) }
    val released = gesture.awaitRelease()
    val press = node.currentPress
    if (press != null) {
        // awaitRelease returning true yields PressReleased, and false yields PressCancelled.
        val event: PressEvent = if (released) PressReleased(press) else PressCancelled(press)
        events.emit(event)
    }
    // The press is cleared even when none was recorded.
    node.currentPress = null
}

/**
 * trackPress as the tap gesture's press handler runs it (FrameLoadJob): the gesture scope, the
 * pressed node, the press position and the sink the press events go to.
 */
class AvatarSyncJob(
    private val gesture: Any?,
    private val node: Any?,
    private val position: Long,
    private val events: Any,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scope.trackPress(node as PressHandlerNode, gesture as PressGestureContext, position, events as PressEventSink)
}
