/*
 * One chat message as the store keeps it: the message JSON, the sealed envelope still to be
 * delivered (null once no recipient is pending, or for received messages), and each recipient
 * device's report state. The message's id, author, time and body text are read from its JSON.
 */
package app.core

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

class PendingItem(json: JsonObject, envelope: JsonObject?, @JvmField val statuses: Map<String, ReportState>) {
    @JvmField val payload = json
    @JvmField val pending = envelope

    // The history merge (ApprovalResponder) reads the message as an event: the JSON it was
    // received as, its body's fields and the envelope still to deliver.
    @JvmField val selector = json
    @JvmField val arguments: Map<String, JsonElement> = json["body"] as? JsonObject ?: JsonObject(emptyMap())
    @JvmField val detail = envelope

    fun id(): String = payload.getValue("id").jsonPrimitive.content

    /** The message's key in the room's list: its id. */
    fun key(): String = id()

    fun sender(): String = payload.getValue("author").jsonPrimitive.content

    fun timestamp(): Long = payload.getValue("at").jsonPrimitive.long

    /** The body's text; null for messages that carry none (read markers, reactions, recalls). */
    fun text(): String? = payload["body"]?.jsonObject?.get("text")?.jsonPrimitive?.content

    /** The body: what a text, edit, reaction or recall carries (kind, text, target, emoji). */
    fun payload(): JsonObject = payload.getValue("body").jsonObject

    fun kind(): String = payload().getValue("kind").jsonPrimitive.content

    fun seq(): Long = payload.getValue("seq").jsonPrimitive.long

    /** When a text message was sent; null for the events that act on one (read, edit, recall, reaction). */
    fun shownAt(): Long? = if (kind() == "text") timestamp() else null

    fun getId(): String = id()
    fun getItemId(): String = id()
    fun getKey(): String = id()
    fun getOwnerId(): String = sender()
    fun getGroupKey(): String = sender()
    fun getTimestamp(): Long = timestamp()
    fun getSortKey(): Long = timestamp()
    fun getSeq(): Long = seq()
    fun getArguments(): Map<String, JsonElement> = arguments
    fun getCompletedAt(): Long? = shownAt()
    fun getReadAt(): Long? = shownAt()
}
