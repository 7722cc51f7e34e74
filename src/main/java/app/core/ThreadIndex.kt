/*
 * The locally kept state of the groups one account owns or belongs to: one JsonObject per group
 * id, in the team store under "team.sessions.v1" (the document that clearing the team stores
 * drops). The document names its owner; one of another owner reads as empty and is replaced on
 * the first write. GroupManager reads the whole map and writes one group's state at a time.
 */
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

open class ThreadIndex(private val store: LogStore, private val ownerId: String) {
    /** Every stored group state by group id; empty when nothing was stored yet. */
    fun read(): Map<String, JsonElement> = synchronized(store) { groups() }

    /** Replaces one group's state, keeping the others. */
    fun write(groupId: String, state: JsonObject) {
        synchronized(store) {
            val document = JsonObject(
                mapOf("owner" to JsonPrimitive(ownerId), "groups" to JsonObject(groups() + (groupId to state)))
            )
            store.putString(KEY, document.toString())
            store.flush()
        }
    }

    private fun groups(): Map<String, JsonElement> {
        val stored = store.getString(KEY) ?: return emptyMap()
        val document = runCatching { Json.parseToJsonElement(stored).jsonObject }.getOrNull() ?: return emptyMap()
        if (document["owner"]?.jsonPrimitive?.content != ownerId) return emptyMap()
        return document["groups"] as? JsonObject ?: emptyMap()
    }

    companion object {
        const val KEY = "team.sessions.v1"
    }
}
