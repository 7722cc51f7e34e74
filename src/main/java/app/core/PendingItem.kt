/*
 * One chat message as the store keeps it: the message JSON, the sealed envelope still to be
 * delivered (null once no recipient is pending, or for received messages), and each recipient
 * device's report state.
 */
package app.core

import kotlinx.serialization.json.JsonObject

class PendingItem(json: JsonObject, envelope: JsonObject?, @JvmField val statuses: Map<String, ReportState>) {
    @JvmField val payload = json
    @JvmField val pending = envelope
}
