/*
 * The locally kept state of the groups one account owns or belongs to: one JsonObject per group
 * id, held together as one JSON document under the account's key in a LogStore. GroupManager reads
 * the whole map and writes one group's state at a time.
 */
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class ThreadIndex(private val store: LogStore, private val ownerId: String) {
    private val key get() = "groups.$ownerId"

    /** Every stored group state by group id; empty when nothing was stored yet. */
    @Synchronized
    fun read(): Map<String, JsonElement> =
        store.getString(key)?.let { Json.parseToJsonElement(it).jsonObject } ?: emptyMap()

    /** Replaces one group's state, keeping the others. */
    @Synchronized
    fun write(groupId: String, state: JsonObject) {
        store.putString(key, JsonObject(read() + (groupId to state)).toString())
        store.flush()
    }
}
