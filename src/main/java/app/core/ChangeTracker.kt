/*
 * Tracks the sync phase of the repository: the current and previous phase and the entries changed
 * since the last sync. SyncManager fills it field by field when it is built.
 */
package app.core

class ChangeTracker(@JvmField val kind: Int) {
    var repository: StateHolder2? = null
    var current: SyncPhase? = null
    var previous: SyncPhase? = null
    var pending: MutableSet<Any?> = LinkedHashSet()
}
