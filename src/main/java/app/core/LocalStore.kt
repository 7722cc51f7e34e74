/*
 * The composer drafts of the remote desktops' rooms, by request, for the selected owner. They
 * load from the app's storage on first use, or again after refresh, and save holds them back.
 * A stored value that does not parse, or that belongs to another owner, is dropped and counted in
 * changeCount, which the callers read and reset under this store's monitor.
 */
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class LocalStore(private val storage: StateHolder2) {
    @JvmField var changeCount = 0
    private var ownerId: String? = null
    private var loaded = false
    private val drafts = LinkedHashMap<String, String>()
    // When each draft last changed, as a count of this store's changes (kept for the session only).
    private val changedAt = LinkedHashMap<String, Long>()
    private var changes = 0L

    @Synchronized
    fun selectOwner(id: String?) {
        if (ownerId == id) return
        ownerId = id
        loaded = false
    }

    @Synchronized
    fun ensureLoaded() {
        if (loaded) return
        loaded = true
        drafts.clear()
        val raw = storage.get(KEY) ?: return
        try {
            val root = Json.parseToJsonElement(raw).jsonObject
            if (root["owner"]?.jsonPrimitive?.content != (ownerId ?: "")) {
                changeCount++
                return
            }
            for ((key, value) in root["drafts"]?.jsonObject ?: JsonObject(emptyMap())) {
                drafts[key] = value.jsonPrimitive.content
            }
        } catch (e: Exception) {
            changeCount++
        }
    }

    @Synchronized
    fun refresh() {
        loaded = false
        ensureLoaded()
    }

    @Synchronized
    fun get(request: RoomRequest): String {
        ensureLoaded()
        return drafts[keyOf(request)] ?: ""
    }

    fun read(request: RoomRequest): String = get(request)

    /** Sets the draft of [request]; an empty text removes it. True when the draft changed. */
    @Synchronized
    fun put(text: String, request: RoomRequest): Boolean {
        ensureLoaded()
        val key = keyOf(request)
        val previous = if (text.isEmpty()) drafts.remove(key) else drafts.put(key, text)
        val changed = previous != text && !(previous == null && text.isEmpty())
        if (changed) changedAt[key] = ++changes
        return changed
    }

    /** The draft of [request] as TaskContinuation's send reads it. */
    fun text(request: RoomRequest): String = get(request)

    /** When the draft of [request] last changed (null: not since the store was made). */
    @Synchronized
    fun updatedAt(request: RoomRequest): Long? = changedAt[keyOf(request)]

    @Synchronized
    fun save() {
        ensureLoaded()
        val owner = ownerId ?: ""
        storage.put(KEY, buildJsonObject {
            put("owner", owner)
            put("drafts", JsonObject(drafts.mapValues { JsonPrimitive(it.value) }))
        }.toString())
    }

    fun flush() = save()

    private fun keyOf(request: RoomRequest) =
        listOf(request.appId, request.deviceId, request.roomId, request.subId ?: "").joinToString("\u001f")

    companion object {
        private const val KEY = "torderel.drafts.v1"
    }
}
