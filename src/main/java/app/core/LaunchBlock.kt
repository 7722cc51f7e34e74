/*
 * A load for SearchStore.runLoad; kind picks the body. 15 searches for a to-do filter with the
 * current state as the fallback; 17 (a task row's "more") loads the next page of the current
 * filter after the current rows. The third argument is the continuation slot callers pass as null.
 */
package app.core

import kotlin.coroutines.Continuation

class LaunchBlock(
    private val store: SearchStore,
    private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (TeamActivityState) -> TeamActivityState {
    override suspend fun invoke(current: TeamActivityState): TeamActivityState =
        if (kind == 17) store.search(null, current.filter, previous = current, currentAssignments = current)
        else store.search(null, arg as SyncScope, currentAssignments = current)
}
