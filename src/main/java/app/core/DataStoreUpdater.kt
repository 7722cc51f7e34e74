/*
 * Serialises updates to a data cell during initialization, persisting each changed value before
 * storing it in the cell.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataStoreUpdater(
    private val lock: Mutex,
    private val state: InitState,
    private val cell: DataCell,
    private val persister: Source
) {
    // Applies the transform under the lock and persists the result only when it changed.
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return lock.withLock {
            check(!state.complete) { "InitializerApi.updateData should not be called after initialization is complete." }
            val curr = cell.data
            val next = transform(curr)
            // Uses equals; if writeData throws, the cell keeps its old value.
            if (next != cell.data) {
                persister.writeData(next, false)
                cell.data = next
            }
            cell.data
        }
    }
}
