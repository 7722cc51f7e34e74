/*
 * Stands in for the watchers that Compose foundation's text field selection state launches while
 * the field is shown (ActionContinuation's default kind launches 1 and 2): 1 watches the text and,
 * once it changes, drops the handle being dragged and takes the text toolbar down; 2 watches
 * the pointer and, once no pointer event is in progress, clears what started a handle drag.
 */
package app.core

import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

class SyncResultCallback(
    private val owner: FlowOwner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            snapshotFlow { owner.editState.value().annotated.text }.distinctUntilChanged().drop(1).collect {
                owner.draggingHandle.value = null
                owner.toolbar?.let { bar ->
                    bar.actionMode?.finish()
                    bar.actionMode = null
                }
            }
        } else {
            snapshotFlow { owner.pointerState.value }.distinctUntilChanged().collect { active ->
                if (!active && owner.draggingHandle.value == null) owner.mode.value = InteractionMode.None
            }
        }
    }
}
