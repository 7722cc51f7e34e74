/*
 * A pod action of the compute screen (resume, pause, release, ...), launched by SessionController
 * once it has marked the pod pending: runs the action on the controller's context with the action
 * key as its idempotency key. The returned pod takes the place of the pending one (as long as it
 * still waits for this target), and a released one leaves the list; on failure the pod as it was before comes back and the error is
 * recorded, a conflict also asking for a refresh. The pod leaves the pending set either way, and
 * nothing is written once the controller is closed.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class FetchTask(
    private val owner: SessionController,
    private val actionKey: String,
    private val action: SessionAction,
    private val podId: String,
    private val pendingTarget: PodStatus?,
    private val oldPod: ComputePod?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (_, error) = owner.runRecorded({ owner.config.runPodAction(podId, action, actionKey) }) { pod, error ->
            val replacement = pod ?: oldPod
            owner.stateFlow.update {
                val pods = if (pod?.status == PodStatus.RELEASED) it.session.pods.filter { p -> p.podId != podId }
                    else SessionController.replacePod(pendingTarget, replacement, podId, it.session.pods)
                it.copy(
                    session = it.session.copy(pods = pods as List<ComputePod>),
                    pending = it.pending - podId,
                    errorCode = error ?: it.errorCode,
                )
            }
        }
        if (error == ComputeErrorCode.CONFLICT && !owner.closed) owner.refresh(true)
    }
}

/**
 * Runs [call] on the controller's context; its result, or the failure's code (NOT_CONNECTED for
 * any exception other than a ComputeException), goes to [record] unless the controller is closed,
 * and is returned. A cancellation is recorded with neither and then thrown.
 */
internal suspend fun <T> SessionController.runRecorded(call: suspend () -> T, record: (T?, ComputeErrorCode?) -> Unit): Pair<T?, ComputeErrorCode?> {
    var result: T? = null
    var error: ComputeErrorCode? = null
    try {
        result = withContext(context) { call() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: ComputeException) {
        error = e.code
    } catch (e: Exception) {
        error = ComputeErrorCode.NOT_CONNECTED
    } finally {
        if (!closed) record(result, error)
    }
    return result to error
}
