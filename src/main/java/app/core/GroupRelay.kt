/*
 * What the relay holds for a team's owner between two syncs: the envelopes sent to this device
 * and the join requests posted against the team's invites (each the invite id and the joiner's
 * payload, as RelayClient.requestJoin sends them). Envelopes are acknowledged with ackEnvelopes and
 * joins with ackJoins, so both stay in the inbox until then.
 */
package app.core

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class RelayPending(val envelopes: List<JsonObject>, val joins: List<RelayJoin>)

class RelayJoin(val inviteId: String, val payload: String)

/** Reads the team's inbox at the relay; a reply without a joins list has no join requests. */
suspend fun fetchPending(client: RelayClient, teamId: String): RelayPending {
    val response = client.sendRequest("GET", client.teamPath(teamId, "inbox"), maxBytes = 8_388_608)
    val envelopes = response.getValue("envelopes").jsonArray.map { it.jsonObject }
    val joins = response["joins"]?.jsonArray.orEmpty().map {
        val join = it.jsonObject
        RelayJoin(JsonFields.getString("inviteId", join), JsonFields.getString("payload", join))
    }
    return RelayPending(envelopes, joins)
}

/** A team-log publication waiting in a group's outbox. */
typealias Packet = PublicationItem

val Packet.to: List<String> @Suppress("UNCHECKED_CAST") get() = recipients as List<String>

val Packet.payload: ByteArray get() = bytes

/** Team-log publications are kept by the relay until each recipient acknowledges them. */
val Packet.retention: String get() = "relay"
