/*
 * Stand-in for a renamed Compose foundation suspend lambda, kind 11 as PointerInputDispatch's
 * default branch builds it: the coroutine scope of a text field selection state's (FlowOwner)
 * cursor handle's pointer gestures (it captures no handle side), bound to the pointer-input node: it
 * launches the touch-mode watcher (ParentSyncJob kind 1, run in the node's pointer event scope)
 * and the cursor drag loop (FlowOwner.process).
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class Lambda4(
    private val owner: FlowOwner,
    private val scope: NamedTypeMarker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        require(kind == 11) { "Lambda4 kind $kind" }
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            val watcher = sb1 { eventScope, continuation -> ParentSyncJob(owner, null, 1).invoke(eventScope, continuation) }
            (scope as PointerInputNode).awaitPointerEvent(watcher)
        }
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            owner.process(scope)
        }
    }
}
