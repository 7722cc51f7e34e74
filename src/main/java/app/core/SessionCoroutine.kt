/*
 * Jobs of the compute screen that SessionController tracks, with the job key as their idempotency
 * key. Kind 10 (SessionActionTask 2, key handoff:<pod>) asks for the pod's desktop handoff, which
 * becomes the state's event as the SSH access does (CacheLoadJob); kind 12 (MultiActionTask, key
 * provision:...) creates a pod from the provision data, adds it to the pods and then runs the
 * caller's done action and loads the overview again, as the pod was charged to the wallet. A handoff's pod leaves the set of pods with an action in flight and a
 * provision ends the busy mark either way; a failure's code becomes the state's error. Nothing is
 * written once the controller is closed. Kind 25 (LifecycleCoroutineObserver) runs a lifecycle-repeated
 * block in its own scope under the observer's lock, so one run ends before the next starts.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.update

class SessionCoroutine private constructor(
    private val session: SessionController?,
    private val key: String,
    private val podId: String?,
    private val onDone: Supplier2?,
    private val data: ProvisionData?,
    private val lock: CollectTarget?,
    private val block: Function2<*, *, *>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    private val controller: SessionController get() = requireNotNull(session)

    /** The handoff of [podId] (kind 10). */
    constructor(controller: SessionController, key: String, podId: String, completion: Continuation<*>?, kind: Int) :
        this(controller, key, podId, null, null, null, null, kind)

    /** A new pod from [data]; [onDone] runs once it is made (kind 12). */
    constructor(controller: SessionController, key: String, onDone: Supplier2, data: ProvisionData, completion: Continuation<*>?, kind: Int) :
        this(controller, key, null, onDone, data, null, null, kind)

    /** The suspend [block] of a lifecycle-repeated run, held under [lock] (kind 25). */
    constructor(lock: CollectTarget, block: Function2<*, *, *>, completion: Continuation<*>?, kind: Int) :
        this(null, "", null, null, null, lock, block, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> handoff(requireNotNull(podId))
            25 -> runLocked(requireNotNull(lock))
            else -> provision(requireNotNull(data))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runLocked(lock: CollectTarget) {
        lock.withLock { coroutineScope { (block as suspend CoroutineScope.() -> Unit)(this) } }
    }

    private suspend fun handoff(podId: String) {
        controller.runRecorded({ controller.config.getDesktopHandoff(podId, key) }) { handoff, error ->
            controller.stateFlow.update {
                it.copy(event = handoff ?: it.event, pending = it.pending - podId, errorCode = error ?: it.errorCode)
            }
        }
    }

    private suspend fun provision(data: ProvisionData) {
        val (pod, _) = controller.runRecorded({ controller.config.createPod(data, key) }) { created, error ->
            controller.stateFlow.update {
                val pods = if (created == null) it.session.pods else it.session.pods.filter { p -> p.podId != created.podId } + created
                it.copy(session = it.session.copy(pods = pods), busy = false, errorCode = error ?: it.errorCode)
            }
        }
        if (pod != null && !controller.closed) {
            onDone?.invoke()
            controller.refresh(true)
        }
    }
}
