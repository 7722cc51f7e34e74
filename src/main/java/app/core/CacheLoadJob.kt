/*
 * Loads the SSH access of a pod for the compute screen (SessionActionTask kind 5, kind 1 here):
 * the access becomes the state's event. Either way the pod leaves the set of pods with an action
 * in flight; a failure's message becomes the state's message.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class CacheLoadJob(
    @JvmField val controller: SessionController,
    @JvmField val podId: String,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { load() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun load() {
        try {
            val access = controller.config.getSshAccess(podId)
            controller.stateFlow.update { it.copy(event = access, pending = it.pending - podId) }
        } catch (e: CancellationException) {
            controller.stateFlow.update { it.copy(pending = it.pending - podId) }
            throw e
        } catch (e: Exception) {
            controller.stateFlow.update { it.copy(pending = it.pending - podId, message = e.message) }
        }
    }
}
