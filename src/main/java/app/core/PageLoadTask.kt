/*
 * Works out which page entry to focus after the list or its boundaries change, then keeps watching
 * the list state. It shares Compose states with its caller: selectedValue marks that an earlier
 * run happened, expanded and derivedList hold the boundaries and list seen last time.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class PageLoadTask(
    private val repository: RemoteTask?,
    private val localObject: Boundary?,
    private val oldIndex: Int,
    private val linkedValuesDecorated: List<PageEntry>,
    private val internal: Boundary?,
    private val defaultIndex: Int?,
    private val sharable: List<PageEntry>,
    private val selectedValue: MutableState<Boolean>,
    private val expanded: MutableState<BoundaryPair>,
    private val onDismissRequest: MutableState<Boolean>,
    private val onValueChange: PageListState,
    private val onTriggerPublished: MutableState<String?>,
    private val derivedList: MutableState<List<PageEntry>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a repository the task does nothing and leaves all states unchanged.
        if (repository == null) {
            return
        }

        // With 5 linked entries, oldIndex 2 and a non-null internal, a changed localObject gives
        // 8, a changed internal alone gives 7, and otherwise defaultIndex is used, which may be
        // null.
        val target: Int? = if (selectedValue.value && localObject != null && expanded.value.first != localObject) {
            linkedValuesDecorated.size + oldIndex + (if (internal != null) 1 else 0)
        } else if (selectedValue.value && internal != null && expanded.value.second != internal) {
            linkedValuesDecorated.size + oldIndex
        } else {
            defaultIndex
        }

        // On the first run, or while dismissed, the scroll position is restored instead of
        // choosing a selection.
        if (selectedValue.value && !onDismissRequest.value) {
            var selected = onTriggerPublished.value
            val previous = derivedList.value
            // Keep the selection while it is still listed; otherwise take the first entry not shown before.
            if (selected == null || sharable.none { it.item.id == selected }) {
                selected = sharable.firstOrNull { !previous.contains(it) }?.item?.id
            }
            onTriggerPublished.value = selected
        } else {
            restoreScrollPosition(onValueChange, onDismissRequest, onTriggerPublished, target)
        }

        // These are stored after the checks above, so the next run compares against this run's
        // list and boundaries.
        derivedList.value = sharable
        expanded.value = BoundaryPair(localObject, internal)
        selectedValue.value = true

        // The key is "m:" plus the first entry's id, or null for an empty list.
        val firstId = sharable.firstOrNull()?.let { entry -> "m:" + entry.item.id }

        snapshotFlow(ChatStreamHandler(21, onValueChange, firstId))
            .collect(AbortSignal(0, onDismissRequest, onTriggerPublished))
    }
}
