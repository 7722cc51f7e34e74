/*
 * The owner's side of an owned group's commands (GroupManager.commitState hands them to
 * FeatureRegistry.postCommand after its sync) and of a join request against one of its invites
 * (InviteLink.accept).
 */
package app.core

import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object FeatureRegistry {
    /**
     * Runs the commit's command on the owner's group [team]: an answer to a task (JoinPayload, as
     * a joined team answers one) or a response event (SubmitPayload) is signed as the owner's next
     * event and kept as the group's todo, then sent to every active member, this device included,
     * so that the next replay stores it from the relay. The todo is cleared once the relay holds
     * it; a todo that an interrupted run left behind is sent first. Gives the team with the
     * events applied.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun postCommand(
        owner: CollabIdentity,
        client: RelayClient,
        team: PageItem,
        extra: CommitExtra?,
        todo: JsonObject?,
        clock: () -> Long,
        load: suspend () -> JsonObject,
        saveTodo: suspend (JsonObject) -> Unit,
        sync: suspend () -> Unit,
        clearTodo: suspend () -> Unit,
    ): PageItem {
        val teamId = team.teamId
        var events = team.events as List<JsonObject>
        if (todo != null) {
            deliver(client, teamId, todo)
            events = events + todo.getValue("events").jsonArray.map { it.jsonObject }.filter { it !in events }
            clearTodo()
        }
        if (extra == null) {
            return if (todo == null) team else TeamStateBuilder.buildTeamState(teamId, events, null)
        }
        val (type, body) = when (extra) {
            is JoinPayload -> {
                checkAssignment(team, extra.requestId, extra.requestType)
                taskAnswer(extra.requestId, extra.response, extra.requestNote)
            }
            // action names the command that the response answers; the event carries the response.
            is SubmitPayload -> extra.responseAction to JsonObject(extra.responsePayload)
        }
        val log = TeamStateBuilder.buildState(teamId, events, null).teamLog as TeamLog
        val event = TeamCrypto.sendEvent(log, owner, type, body, clock())
        // The team key is secret: it is wiped once the packets are sealed, even when sealing fails.
        val key = TeamCrypto.fetchTeamKey(owner, teamId, log)
        val packets = try {
            TeamCrypto.buildEvents(owner, teamId, log, key, listOf(event), log.activeMemberKeys().keys.toList()) as List<Packet>
        } finally {
            key.fill(0)
        }
        // The outbox goes out before the command, and the command is stored before it is sent.
        sync()
        saveTodo(buildJsonObject {
            put("events", JsonArray(listOf(event)))
            put("packets", GroupManager.encodePackets(packets))
        })
        deliver(client, teamId, load().getValue("todo").jsonObject)
        clearTodo()
        return TeamStateBuilder.buildTeamState(teamId, events + event, null)
    }

    /** Sends a todo's packets, in GroupManager's outbox form; a recipient the relay refuses fails the send. */
    private suspend fun deliver(client: RelayClient, teamId: String, todo: JsonObject) {
        for (packet in todo.getValue("packets").jsonArray) {
            val page = packet.jsonObject
            val to = page.getValue("to").jsonArray.map { it.jsonPrimitive.content }
            val payload = Base64.getUrlDecoder().decode(GroupManager.stringField("payload", page))
            val retention = GroupManager.stringField("retention", page)
            val report = client.sendEnvelope(
                teamId, GroupManager.stringField("id", page), to, payload, retention,
                if (retention == "relay") 604_800 else null,
            )
            check(report.failed.isEmpty())
        }
    }
}

/**
 * The owner's side of a join request against this invite ({inviteId, payload}, as
 * RelayClient.requestJoin posts it): the payload is the joining device's card (deviceId, signKey,
 * boxKey, displayName) sealed to the inviter's box key under a key bound to the team, the invite
 * and the link's secret, so that only a holder of the link can make one. Gives the card once the
 * request names this invite, comes before the invite expires and opens; anything else throws.
 */
fun InviteLink.accept(owner: CollabIdentity, response: JsonObject, now: Long): JsonObject {
    require(now <= expiresAt && owner.publicIdentity.id == inviter.id)
    require(GroupManager.stringField("inviteId", response) == inviteId)
    val payload = TeamKeyCodec.base64UrlDecode(GroupManager.stringField("payload", response))
    val sealed = Json.parseToJsonElement(payload.decodeToString(throwOnInvalidSequence = true)).jsonObject
    val box = SealedBox(
        GroupManager.stringField("epk", sealed), GroupManager.stringField("nonce", sealed), GroupManager.stringField("ct", sealed),
    )
    val opened = requireNotNull(TeamKeyCodec.decryptEnvelope(owner.agreementSecret, box, joinKey()))
    val device = Json.parseToJsonElement(opened.decodeToString(throwOnInvalidSequence = true)).jsonObject
    TeamProtocol.deviceKeysOf(device)
    GroupManager.stringField("displayName", device)
    return device
}

/** The key a join request of this invite is sealed under (see accept). */
fun InviteLink.joinKey(): KeyDerivation = KeyDerivation(
    "exampleapp-team-join-v1",
    buildJsonObject {
        put("team", teamId)
        put("inviteId", inviteId)
        put("secret", secret)
    },
    buildJsonObject {
        put("v", 1)
        put("team", teamId)
        put("inviteId", inviteId)
        put("to", inviter.id)
    },
)
