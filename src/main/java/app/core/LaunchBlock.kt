/*
 * A load for SearchStore.runLoad; kind picks the body. 15 searches for a to-do filter with the
 * current state as the fallback. The third argument is the continuation slot callers pass as null.
 */
package app.core

import kotlin.coroutines.Continuation

class LaunchBlock(
    private val store: SearchStore,
    private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (TeamActivityState) -> TeamActivityState {
    override suspend fun invoke(current: TeamActivityState): TeamActivityState =
        store.search(null, arg as SyncScope, currentAssignments = current)
}
