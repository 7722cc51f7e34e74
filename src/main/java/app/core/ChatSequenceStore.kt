/*
 * The store of the chats' sequence numbers, kept in the encrypted credential store's
 * "collab.id.chat-seq." area. reserve hands out the number a new message of a team's channel is
 * sealed with: never below the one the channel's store would use next, and never one handed out
 * before, so a number is not used twice even after the channel's store was reset.
 */
package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

class ChatSequenceStore(@JvmField val store: LogStore) {
    fun reserve(team: String, channel: String, sender: String, next: Long): Long = synchronized(store) {
        val key = JsonArray(listOf(team, channel, sender).map { JsonPrimitive(it) }).toString()
        val seq = maxOf(next, store.get(key)?.toLongOrNull() ?: 0L)
        store.put(key, (seq + 1).toString())
        store.flush()
        seq
    }
}
