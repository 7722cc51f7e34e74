/*
 * The share outbox in the app's storage: shares waiting to be handed to the signed-in account.
 * Signing out clears it.
 */
package app.core

class OutboxStore(private val storage: StateHolder2) {
    fun clear() {
        storage.put("torderel.v2.share.outbox", null)
    }
}
