/*
 * One owner's group states, as GroupManager keeps them: a JSON object per group id, in the team
 * store under "team.sessions.v1" (the document that clearing the team stores drops). The stored
 * document names its owner; a document of another owner reads as empty and is replaced on the
 * first write. Reads and writes lock the team store, and every write is flushed.
 */
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class StateStore(private val storage: LogStore, private val owner: String) {
    init {
        require(owner.isNotBlank() && owner.length <= 1024)
    }

    /** Every group's state, by group id. */
    fun read(): Map<String, JsonElement> = synchronized(storage) { groups() }

    /** Stores [state] as the state of [groupId]. */
    fun write(groupId: String, state: JsonObject) {
        synchronized(storage) {
            val document = JsonObject(
                mapOf(
                    "owner" to JsonPrimitive(owner),
                    "groups" to JsonObject(groups() + (groupId to state)),
                )
            )
            storage.putString(KEY, document.toString())
            storage.flush()
        }
    }

    private fun groups(): Map<String, JsonElement> {
        val stored = storage.getString(KEY) ?: return emptyMap()
        val document = runCatching { Json.parseToJsonElement(stored).jsonObject }.getOrNull() ?: return emptyMap()
        if (document["owner"]?.jsonPrimitive?.content != owner) return emptyMap()
        return document["groups"] as? JsonObject ?: emptyMap()
    }

    companion object {
        const val KEY = "team.sessions.v1"
    }
}
