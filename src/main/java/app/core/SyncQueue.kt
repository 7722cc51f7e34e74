/*
 * The entries waiting to be synced for the signed-in account. Signing out resets it.
 */
package app.core

class SyncQueue(@JvmField val storage: StateHolder2) {
    private val entries = ArrayList<Any?>()

    @Synchronized
    fun reset() {
        entries.clear()
    }
}
