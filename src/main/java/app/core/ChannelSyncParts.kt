/*
 * The names ChannelSync works with, joined to the team classes that hold them: the local device
 * is a CollabIdentity, a group's state a replayed PageItem, the record store the TeamReportStore,
 * a relay's transport settings AppSettings, and ChannelCrypto the channel code of ChatChannels.
 * Also the commit it prepares, the packet it seals, the result of a delivery, the pairing of a
 * device with the other device of the same person, and the relay's inbox.
 */
package app.core

import java.util.Base64
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

typealias LocalDevice = CollabIdentity

typealias GroupState = PageItem

typealias TeamRecordStore = TeamReportStore

typealias RelayTransport = AppSettings

/** Loads this device's identity. */
fun interface LocalDeviceProvider {
    suspend fun load(): CollabIdentity
}

/** Loads a team's events as fetched, before replay. */
fun interface GroupStateSource {
    suspend fun load(team: String): PageItem
}

val CollabIdentity.identity: DeviceKeys get() = publicIdentity

/** The execution protocol a team was created with; 2 binds it to an authority at the relay. */
val PageItem.mode: Int get() = version

val TeamMember.label: String get() = displayName

val TeamMember.removed: Boolean get() = revoked

fun WallClock(): Long = System.currentTimeMillis()

/** A digest prepared for confirmation; target is set for a commit to the paired device. */
class PendingCommit(
    val teamId: String,
    val channelId: String,
    val channelName: String,
    val recipients: List<String>,
    val labels: List<String>,
    val text: String,
    val expiresAt: Long,
    val id: String,
    val createdAt: Long,
    val heads: Map<String, String>,
    val since: Long,
    val target: String?,
)

/** A sealed message as sent: its id, the recipient devices, the envelope bytes and the signed message. */
class OutgoingPacket(val id: String, val recipients: List<String>, val payload: ByteArray, val message: JsonObject)

class DeliveryResult(val id: String, val statuses: Map<String, DeliveryStatus>)

/** The device this device sends digests to, the direct channel they share if any, and its name. */
class Pairing(val peer: String, val channelId: String?, val name: String) : ChannelPreview

object TeamRoles {
    /** Channel messages are sent via pm, which only these roles may do. */
    @JvmField
    val CHANNEL_ROLES: Set<String> = TeamLog.privilegedRoles
}

object GroupStates {
    @JvmStatic
    fun replay(team: String, events: List<JsonObject>, mode: Int): PageItem = TeamStateBuilder.buildTeamState(team, events, mode)
}

object Digest {
    @JvmStatic
    fun compose(state: PageItem, since: Long, now: Long): String = TeamReportFormatter.buildReport(state, since, now)
}

object RecordFields {
    @JvmStatic
    fun long(key: String, json: JsonObject): Long = JsonFields.getLong(key, json)

    @JvmStatic
    fun string(key: String, json: JsonObject): String = JsonFields.getString(key, json)
}

object ChannelRecords {
    @JvmStatic
    fun parse(record: JsonObject): RoomMessage = ChatUtils.parseRoomMessage(record)
}

object Canonical {
    val encoder = Encoder

    object Encoder {
        fun encode(element: JsonElement): String = CryptoUtils.INSTANCE.canonicalize(element)
    }

    @JvmStatic
    fun base64Url(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}

object Fingerprints {
    /** SHA-256 of [bytes], unpadded base64url. */
    @JvmStatic
    fun of(bytes: ByteArray): String = Canonical.base64Url(java.security.MessageDigest.getInstance("SHA-256").digest(bytes))
}

object DirectChannels {
    /** The direct channel whose members are exactly [self] and [peer], folded from the channel events. */
    @JvmStatic
    fun find(state: PageItem, self: String, peer: String): String? {
        val kinds = HashMap<String, String>()
        val members = HashMap<String, Set<String>?>()
        for (event in state.events) {
            val type = JsonFields.getString("type", event)
            if (type != "chat.channel.created" && type != "chat.channel.updated") continue
            val body = event.getValue("body").jsonObject
            val id = JsonFields.getString("channelId", body)
            if (type == "chat.channel.created") kinds[id] = JsonFields.getString("kind", body)
            val list = body["members"] ?: continue
            members[id] = if (list == JsonPrimitive("all")) null else list.jsonArray.map { (it as JsonPrimitive).content }.toSet()
        }
        return kinds.keys.singleOrNull { kinds[it] == "direct" && members[it] == setOf(self, peer) }
    }

    /**
     * The pairing of device [self]: the one other active device bound to the same person, with
     * the direct channel they share. None when the device is unbound or the person has no other
     * device, or several.
     */
    @JvmStatic
    fun pairingFor(self: String, state: PageItem): Pairing? {
        val person = state.persons[self] ?: return null
        val peer = state.members.entries
            .filter { (id, member) -> id != self && !member.revoked && state.persons[id] == person }
            .singleOrNull()?.key ?: return null
        return Pairing(peer, find(state, self, peer), state.members.getValue(peer).displayName)
    }
}

/** A team's channels opened for one device, reused across the messages of one inbox. */
class KeyRing(val replayed: TaggedHolder, val device: CollabIdentity)

object ChannelCrypto {
    /** The channels of [state] whose key [device] can open. */
    @JvmStatic
    fun channels(device: CollabIdentity, state: PageItem): List<TeamPreview> =
        ChatChannels.decryptChannels(device, state).map { it as TeamPreview }

    @JvmStatic
    fun open(id: String, sender: String, device: CollabIdentity, state: PageItem, payload: ByteArray): ChannelMessage? =
        ChatChannels.openMessage(id, sender, device, state, payload)

    @JvmStatic
    fun seal(device: CollabIdentity, state: PageItem, channelId: String, text: String, seq: Long, at: Long, id: String): OutgoingPacket {
        val sealed = ChatChannels.sendMessage(device, state, channelId, text, seq, at, id)
        @Suppress("UNCHECKED_CAST")
        return OutgoingPacket(sealed.primary as String, sealed.secondary as List<String>, sealed.tertiary as ByteArray, sealed.quaternary as JsonObject)
    }

    @JvmStatic
    fun keyRing(device: CollabIdentity, state: PageItem): KeyRing = KeyRing(ChatChannels.loadChannels(device, state), device)

    /** Opens a chat message with the channels of [keyRing]; null when it is not one that opens now. */
    @JvmStatic
    fun decrypt(keyRing: KeyRing, id: String, sender: String, payload: ByteArray): ChannelMessage? =
        ChatChannels.withChannel(keyRing.replayed, keyRing.device, id, sender, payload, TaskLambda(id, sender, payload, keyRing.replayed, 11)) as ChannelMessage?

    @JvmStatic
    fun receive(keyRing: KeyRing, device: CollabIdentity, id: String, sender: String, payload: ByteArray, decrypt: () -> ChannelMessage?): ChannelMessage? =
        decrypt()

    /**
     * The signed recall of one of the sender's messages that [payload] carries, which the store
     * applies as a withdrawal; null when the envelope holds no valid recall.
     */
    @JvmStatic
    fun heldRecord(keyRing: KeyRing, device: CollabIdentity, id: String, sender: String, payload: ByteArray): JsonObject? =
        ChatChannels.withChannel(keyRing.replayed, device, id, sender, payload, Transform { channel ->
            EnvelopeCodec.openEnvelope(channel as EnvelopeState, id, sender, payload, Transform { body ->
                JsonFields.getString("kind", body as JsonObject) == "recall" && EnvelopeCodec.isValidBody(body)
            })
        }) as JsonObject?
}

/** What the relay holds for this device in a team: envelopes sent to it and read receipts of its own. */
class RelayInbox(val messages: List<RelayEnvelope>, val receipts: List<RelayReceipt>) : JsonCursor

class RelayEnvelope(val id: String, val sender: String, val payload: ByteArray)

class RelayReceipt(val id: String, val device: String)

/** Teams created with protocol 2 are addressed at the relay through the authority the token names. */
fun RelayClient.authorize(teamId: String, token: String) = rememberAuthority(teamId, token)

suspend fun RelayClient.send(
    teamId: String,
    id: String,
    recipients: List<String>,
    payload: ByteArray,
    retention: String,
    ttlSeconds: Int?,
    audience: Set<String>?,
): FetchResult = sendEnvelope(teamId, id, recipients, payload, retention, ttlSeconds, audience)

/** Reads the envelopes and receipts the relay holds for this device in [teamId]. */
suspend fun RelayClient.fetchInbox(teamId: String): RelayInbox {
    val response = sendRequest("GET", teamPath(teamId, "inbox"), maxBytes = 8_388_608)
    val messages = response.getValue("envelopes").jsonArray.map {
        val item = it.jsonObject
        RelayEnvelope(JsonFields.getString("id", item), JsonFields.getString("from", item), Base64.getUrlDecoder().decode(JsonFields.getString("payload", item)))
    }
    val receipts = response.getValue("receipts").jsonArray.map {
        val item = it.jsonObject
        RelayReceipt(JsonFields.getString("id", item), JsonFields.getString("by", item))
    }
    return RelayInbox(messages, receipts)
}

suspend fun RelayClient.acknowledge(teamId: String, ids: List<String>) = ackEnvelopes(teamId, ids)

suspend fun RelayClient.confirmReceipt(teamId: String, id: String, device: String) = ackReceipt(teamId, id, device)

@Suppress("UNCHECKED_CAST")
fun TeamReportStore.records(team: String): List<JsonObject> = listReportsByTeam(team) as List<JsonObject>

fun TeamReportStore.setStatus(team: String, id: String, device: String, status: DeliveryStatus, at: Long) =
    recordReport(team, id, device, status, at)

/** When a delivery in [team] last completed; recordReport stores that time as the team's last. */
fun TeamReportStore.syncedSince(team: String): Long? = getLastSeq(team)

/** The direct-channel request waiting in [team], kept as the team's approval. */
fun TeamReportStore.pendingRequest(team: String): JsonObject? = getApproval(team)

fun TeamReportStore.setPendingRequest(team: String, request: JsonObject?) = setApproval(team, request)

fun TeamReportStore.addRecord(record: JsonObject) = saveReport(record)

fun TeamReportStore.importRecord(team: String, record: JsonObject): Boolean = withdrawReport(team, record)
