/*
 * The reader that InboxLoader parses the reply of /api/im/channels with (kind 0, bound to the
 * inbox's repository): each entry of "channels" becomes a ChannelItem.
 */
package app.core

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** id and name must be strings and connected a JSON boolean; one bad entry rejects the whole list, as in the inbox. */
class ApprovalLambda(private val kind: Int, private val repository: InboxRepository) : (JsonObject) -> Any? {
    override fun invoke(root: JsonObject): Any? = root.getValue("channels").jsonArray.map { element ->
        val item = element.jsonObject
        val connected = item["connected"]
        require(connected is JsonPrimitive && !connected.isString)
        ChannelItem(InboxRepository.readStringField("id", item), InboxRepository.readStringField("name", item), connected.boolean)
    }
}
