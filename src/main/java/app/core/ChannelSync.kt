/*
 * Turns team digests into sealed channel messages and moves them through a relay. Every entry
 * point that reads team state goes through load, which fetches the device again and replays the
 * group events, and fence runs around each side effect so that an instance that is no longer live
 * throws instead of writing. Committing takes two steps. A prepare method builds a PendingCommit
 * and keeps it in session. confirm then either seals and stores a record directly, or, when the
 * commit has a pairing target, writes a pending request that resumeRequest carries out. deliver
 * pushes any stored record that carries a packet until its recipients leave PENDING, and sync
 * drains the inbox, acknowledges it, applies receipts and redelivers.
 */
package app.core

import java.net.URI
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Moves a team's channel traffic through the relay: prepares and confirms commits,
 * resumes pending direct-channel requests, delivers sealed packets and syncs the inbox.
 */
class ChannelSync(
    private val serverUri: URI,
    private val devices: LocalDeviceProvider,
    private val store: TeamRecordStore,
    private val groups: GroupStateSource,
    private val teamToken: (String) -> String?,
    private val isLive: () -> Boolean,
    private val transport: RelayTransport,
    private val reserveSeq: ((String, String, String, Long) -> Long)?,
    private val createDirectChannel: suspend (String, String, String, Map<String, String>) -> Unit,
    private val mayCreateChannel: (String) -> Boolean,
) {
    /** The commit most recently prepared for confirmation. */
    var session: PendingCommit? = null

    /**
     * Serializes channels, pairing, the prepare methods, confirm and sync. resumeRequest, deliver
     * and load do not take the lock, so confirm and sync can call them while holding it. A kotlinx
     * Mutex is not reentrant, so calling one locking method from inside another would suspend
     * forever.
     */
    private val mutex = Mutex()

    /** The channels of [team] this device may post to. */
    suspend fun channels(team: String): List<TeamPreview> = mutex.withLock {
        // Loading again under the lock means the list reflects the latest replayed events rather
        // than an earlier state.
        val (device, state) = load(team)
        eligibleChannels(device, state)
    }

    /** A relay client for [device], authorized for the team when the team uses a token. */
    fun relayFor(device: LocalDevice, state: GroupState): RelayClient {
        // The relay is given fence so it can check liveness itself; the token is applied after
        // construction.
        val relay = RelayClient(serverUri, device, ::fence, transport)
        val token = teamToken(state.teamId)
        // Mode 2 teams, and only those, authenticate at the relay.
        check((state.mode == 2) == (token != null))
        if (token != null) {
            relay.authorize(state.teamId, token)
        }
        return relay
    }

    /** Sends the record [id]'s packet to every recipient still pending and returns its statuses. */
    suspend fun deliver(device: LocalDevice, state: GroupState, id: String): DeliveryResult {
        // single throws if the id is missing or stored twice, so the record must be stored before
        // delivery.
        val record = store.records(state.teamId).single { JsonFields.string("id", it) == id }
        // A record without a packet, such as one stored from the inbox, has nothing to send, so
        // its current statuses are returned unchanged.
        val packet = record["packet"] ?: return DeliveryResult(id, ChannelRecords.parse(record).statuses)
        val packetObject = packet.jsonObject
        val recipients = packetObject.getValue("to").jsonArray.map { it.jsonPrimitive.content }
        val encoded = JsonFields.string("payload", packetObject)
        val payload = Base64.getUrlDecoder().decode(encoded)
        // The payload must be in its canonical encoding.
        require(Canonical.base64Url(payload) == encoded)
        val message = packetObject.getValue("message").jsonObject
        val self = device.identity.id
        // This device opens its own packet to prove that the payload decrypts to the message body
        // stored beside it; a mismatch stops delivery before anything is sent.
        val opened = ChannelCrypto.open(id, self, device, state, payload)
        check(opened != null && opened.body == message)
        val channel = ChannelCrypto.channels(device, state).singleOrNull { it.id == opened.channel }
        // Recipients must be unique and must equal the channel's members minus this device, so a
        // packet for a channel whose membership has changed is refused.
        check(
            channel != null &&
                recipients.size == recipients.distinct().size &&
                recipients.toSet() == channel.members.toSet() - self
        )
        val statuses = ChannelRecords.parse(record).statuses
        // Only recipients still PENDING are sent to, so repeated calls from sync skip recipients
        // already HELD or RECEIVED.
        val outstanding = recipients.filter { statuses[it] == DeliveryStatus.PENDING }
        val relay = relayFor(device, state)
        // The retention mode is read from the body of the team's first event.
        val retention = JsonFields.string("retention", state.events.first().getValue("body").jsonObject)
        fence()
        val teamId = state.teamId
        // Relay-retained packets are kept for a week (in seconds) for every recipient.
        val ttl = if (retention == "relay") 604800 else null
        val audience = if (retention == "relay") recipients.toSet() else null
        val sent = relay.send(teamId, id, outstanding, payload, retention, ttl, audience)
        fence()
        // Held and queued recipients both become HELD locally; distinct avoids writing a recipient
        // twice when it appears in both lists.
        for (recipient in (sent.held + sent.queued).distinct()) {
            store.setStatus(state.teamId, id, recipient, DeliveryStatus.HELD, WallClock())
        }
        // This check comes after the status writes, so successful recipients are recorded even
        // when another recipient failed and the call then throws.
        check(sent.failed.isEmpty())
        // Reading the store again returns the statuses as just written, not the copy taken before
        // sending.
        val updated = store.records(state.teamId).single { JsonFields.string("id", it) == id }
        return DeliveryResult(id, ChannelRecords.parse(updated).statuses)
    }

    // The names that the continuation frames resume: acknowledge is deliver (ResumableContinuation3
    // keeps its state and id), syncChannel is sync (ResolveContinuation keeps its relay and inbox).
    suspend fun acknowledge(device: LocalDevice, state: GroupState, id: String): DeliveryResult = deliver(device, state, id)

    suspend fun syncChannel(team: String): List<RoomMessage> = sync(team)

    /** Fails unless this instance is still live. */
    fun fence() {
        // Called on both sides of every load, network call and store write, so an instance that
        // stops being live fails at the next step.
        check(isLive())
    }

    /** This device's pairing in [team], if it may act on it. */
    suspend fun pairing(team: String): Pairing? = mutex.withLock {
        val (device, state) = load(team)
        activePairing(device, state)
    }

    /**
     * A pairing with a channel must point at a channel this device can post to. A pairing without
     * one is allowed only if this device may create channels in the team.
     */
    fun activePairing(device: LocalDevice, state: GroupState): Pairing? {
        val pairing = DirectChannels.pairingFor(device.identity.id, state) ?: return null
        val channelId = pairing.channelId
        if (channelId != null) {
            if (eligibleChannels(device, state).none { it.id == channelId }) return null
        } else if (!mayCreateChannel(state.teamId)) {
            return null
        }
        return pairing
    }

    /** Prepares a commit of the digest to [channelId]; it stays valid for five minutes. */
    suspend fun prepareChannelCommit(team: String, channelId: String): PendingCommit = mutex.withLock {
        val (device, state) = load(team)
        // single throws when channelId is not an eligible channel, so a commit cannot be prepared
        // for a channel this device cannot post to.
        val channel = eligibleChannels(device, state).single { it.id == channelId }
        val now = WallClock()
        // Without a previous sync the digest covers the last day.
        val since = store.syncedSince(team) ?: (now - 86400000L)
        val recipients = channel.members.filter { it != device.identity.id }
        val name = channel.name
        // getValue throws if a channel member is missing from the team's members.
        val labels = recipients.map { state.members.getValue(it).label }
        val text = Digest.compose(state, since, now)
        val id = UUID.randomUUID().toString()
        // Expiry is now plus 300000 ms. Heads and since are captured so that confirm can detect a
        // changed team or digest window, and a null target marks a channel commit. Assigning
        // session replaces any earlier prepared commit, so only the newest one can be confirmed.
        PendingCommit(team, channelId, name, recipients, labels, text, 300000L + now, id, now, state.heads, since, null)
            .also { session = it }
    }

    /** Prepares a commit of the digest to this device's pairing peer; it stays valid for five minutes. */
    suspend fun preparePairingCommit(team: String): PendingCommit = mutex.withLock {
        val (device, state) = load(team)
        val pairing = requireNotNull(activePairing(device, state))
        val target = pairing.peer
        val now = WallClock()
        val since = store.syncedSince(team) ?: (now - 86400000L)
        // Without an existing channel, a new id is created here so that the request and the
        // channel created later share it.
        val channelId = pairing.channelId ?: UUID.randomUUID().toString()
        val name = pairing.name
        val recipients = listOf(target)
        val labels = listOf(state.members.getValue(target).label)
        val text = Digest.compose(state, since, now)
        val id = UUID.randomUUID().toString()
        // Setting the peer as target routes confirm to the request path.
        PendingCommit(team, channelId, name, recipients, labels, text, now + 300000L, id, now, state.heads, since, target)
            .also { session = it }
    }

    /**
     * Carries out the stored direct-channel request of [team]: creates the channel if needed,
     * seals the message and delivers it. Drops a request that is stale.
     */
    suspend fun resumeRequest(team: String): DeliveryResult? {
        val request = store.pendingRequest(team) ?: return null
        val id = JsonFields.string("id", request)
        val (device, state) = load(team)
        // An existing record means an earlier run has already sealed it, so the request is cleared
        // and only delivery remains.
        if (store.records(team).any { it["id"] == JsonPrimitive(id) }) {
            store.setPendingRequest(team, null)
            return deliver(device, state, id)
        }
        val at = RecordFields.long("at", request)
        val expires = RecordFields.long("expires", request)
        val target = JsonFields.string("target", request)
        val channelId = JsonFields.string("channel", request)
        val heads = request.getValue("heads").jsonObject.mapValues { it.value.jsonPrimitive.content }
        val now = WallClock()
        // The request is dropped as stale if it is dated in the future, has expired, was written
        // by another device, or no longer matches the pairing and heads. Returning null tells the
        // caller that nothing was delivered.
        if (at > now || now >= expires || device.identity.id != JsonFields.string("device", request) ||
            !isRequestCurrent(device, target, request, channelId, heads, team, state)
        ) {
            store.setPendingRequest(team, null)
            return null
        }
        // The channel is created only when no direct channel joins this device and the target;
        // creating it moves the heads, which isRequestCurrent tolerates.
        if (DirectChannels.find(state, device.identity.id, target) == null) {
            check(mayCreateChannel(team))
            createDirectChannel(team, target, channelId, heads)
        }
        // State is reloaded after the possible creation so the channel appears and every later
        // check runs against the new events.
        val (current, currentState) = load(team)
        val self = device.identity.id
        check(current.identity == device.identity && isRequestCurrent(device, target, request, channelId, heads, team, currentState))
        val checkedAt = WallClock()
        // Time is checked again because channel creation may have taken long enough for the
        // request to expire.
        check(at <= checkedAt && checkedAt < expires)
        val channel = eligibleChannels(device, currentState).single { it.id == channelId }
        check(channel.kind == "direct" && channel.members.toSet() == setOf(self, target))
        val since = request.getValue("since").jsonPrimitive.long
        val text = JsonFields.string("text", request)
        // The digest is recomposed over the recorded window and must equal the stored text, so
        // what is sealed is what was prepared.
        check(text == Digest.compose(currentState, since, at))
        // A sync since preparation changes syncedSince, and this check then fails.
        check((store.syncedSince(team) ?: (at - 86400000L)) == since)
        val nextSeq = store.nextSeq(team, channelId, self)
        // reserveSeq may move the number forward but never back; without it, the store's next
        // value is used. For example, with nextSeq 7 a reservation of 9 seals seq 9, while a
        // reservation of 6 throws.
        val seq = reserveSeq?.invoke(team, channelId, self, nextSeq) ?: nextSeq
        require(seq >= nextSeq)
        val packet = ChannelCrypto.seal(device, currentState, channelId, text, seq, WallClock(), id)
        fence()
        // Opening the sealed packet yields the message to store, so the record matches what
        // recipients will decrypt.
        val message = requireNotNull(ChannelCrypto.open(id, self, device, currentState, packet.payload))
        store.addRecord(recordJson(message, packet))
        // The request is cleared only after the record is stored. A failure in between leaves the
        // request in place, so the next call finds the record and goes straight to deliver.
        store.setPendingRequest(team, null)
        return deliver(device, currentState, id)
    }

    /** Confirms [commit] as prepared by this instance, before it expires, and delivers it. */
    suspend fun confirm(commit: PendingCommit): DeliveryResult = mutex.withLock {
        // Reference equality accepts only the exact object returned by the latest prepare call on
        // this instance.
        require(session === commit)
        val now = WallClock()
        // For example, with createdAt 1,000,000 and expiresAt 1,300,000, confirmation is accepted
        // up to 1,299,999 ms.
        require(commit.createdAt <= now && now < commit.expiresAt)
        val (device, state) = load(commit.teamId)
        val team = state.teamId
        val heads = state.heads
        // An existing record means an earlier confirm already sealed this id, so only delivery is
        // retried.
        val existing = store.records(team).singleOrNull { it["id"] == JsonPrimitive(commit.id) }
        if (existing != null) {
            return@withLock deliver(device, state, commit.id)
        }
        val target = commit.target
        if (target != null) {
            // Pairing commits require unchanged heads and the same peer and channel name as when
            // prepared.
            check(
                heads == commit.heads &&
                    activePairing(device, state).let { it != null && it.peer == target && it.name == commit.channelName }
            )
            val previous = store.pendingRequest(team)
            // An earlier request that has expired is cleared before the new one is written.
            if (previous != null && WallClock() >= RecordFields.long("expires", previous)) {
                store.setPendingRequest(team, null)
            }
            // The request records everything resumeRequest needs to rebuild and verify the commit
            // without the PendingCommit object.
            val request = buildJsonObject {
                put("id", commit.id)
                put("channel", commit.channelId)
                put("name", commit.channelName)
                put("device", device.identity.id)
                put("target", target)
                put("at", JsonPrimitive(commit.createdAt))
                put("expires", JsonPrimitive(commit.expiresAt))
                put("since", JsonPrimitive(commit.since))
                put("heads", JsonObject(commit.heads.mapValues { JsonPrimitive(it.value) }))
                put("text", commit.text)
            }
            store.setPendingRequest(team, request)
            // The request is resumed at once; requireNotNull throws if resumeRequest judged it
            // stale and returned null.
            return@withLock requireNotNull(resumeRequest(team))
        }
        val self = device.identity.id
        val channel = eligibleChannels(device, state).single { it.id == commit.channelId }
        // Channel commits require unchanged heads, an unchanged name and the same recipients in
        // the same order.
        check(
            commit.heads == heads &&
                channel.name == commit.channelName &&
                channel.members.filter { it != self } == commit.recipients
        )
        val nextSeq = store.nextSeq(team, channel.id, self)
        val seq = reserveSeq?.invoke(team, channel.id, self, nextSeq) ?: nextSeq
        require(seq >= nextSeq && commit.text == Digest.compose(state, commit.since, commit.createdAt))
        // The same since rule as in preparation; a sync in between makes this fail.
        check((store.syncedSince(team) ?: (commit.createdAt - 86400000L)) == commit.since)
        val sealedAt = WallClock()
        // The expiry window is checked once more just before sealing.
        check(commit.createdAt <= sealedAt && sealedAt < commit.expiresAt)
        val packet = ChannelCrypto.seal(device, state, channel.id, commit.text, seq, WallClock(), commit.id)
        val message = requireNotNull(ChannelCrypto.open(packet.id, self, device, state, packet.payload))
        fence()
        store.addRecord(recordJson(message, packet))
        deliver(device, state, commit.id)
    }

    /** Loads this device and the team's state replayed from its events; this device must be an active member. */
    suspend fun load(team: String): Pair<LocalDevice, GroupState> {
        // fence runs at both ends because the device and group loads may suspend while the
        // instance stops being live.
        fence()
        val device = devices.load()
        val fetched = groups.load(team)
        require(fetched.teamId == team)
        // State is rebuilt by replaying events on every call rather than reused from an earlier
        // load.
        val state = GroupStates.replay(team, fetched.events, fetched.mode)
        val member = state.members[device.identity.id]
        // Throws if this device is not a member, has been removed, or holds a stored identity that
        // differs from its own.
        check(member != null && !member.removed && member.identity == device.identity)
        fence()
        return Pair(device, state)
    }

    /**
     * Syncs [team] with the relay: resumes a pending request, stores and acknowledges incoming
     * messages, records receipts, redelivers outgoing packets and returns the visible records.
     */
    suspend fun sync(team: String): List<RoomMessage> = mutex.withLock {
        // A pending request is carried out first, so its message is stored before the inbox is
        // read.
        resumeRequest(team)
        val (initialDevice, initialState) = load(team)
        val relay = relayFor(initialDevice, initialState)
        val inbox = relay.fetchInbox(team)
        // Reloading after the network fetch picks up events that arrived in the meantime; the
        // device identity must not have changed.
        val (device, state) = load(team)
        check(device.identity == initialDevice.identity)
        val channelIds = ChannelCrypto.channels(device, state).map { it.id }.toSet()
        val processed = ArrayList<String>()
        val keyRing = ChannelCrypto.keyRing(device, state)
        val heldRecord = { id: String, sender: String, payload: ByteArray ->
            ChannelCrypto.heldRecord(keyRing, device, id, sender, payload)
        }
        val unopened = ArrayList<JsonObject>()
        for (item in inbox.messages) {
            val id = item.id
            val payload = item.payload
            val sender = item.sender
            // receive is given a decrypt callback; a null result means the message could not be
            // opened now.
            val message = ChannelCrypto.receive(keyRing, device, id, sender, payload) {
                ChannelCrypto.decrypt(keyRing, id, sender, payload)
            }
            if (message == null) {
                // Unopened messages may still yield held records, which are imported only after
                // every openable message has been stored.
                heldRecord(id, sender, payload)?.let { unopened.add(it) }
            } else {
                fence()
                store.addRecord(recordJson(message, null))
                processed.add(id)
            }
        }
        for (record in unopened) {
            fence()
            if (store.importRecord(team, record)) {
                // Only held records that importRecord accepts are acknowledged; rejected ones stay
                // on the relay.
                processed.add(RecordFields.string("id", record))
            }
        }
        // Acknowledgements are sent without duplicates, in batches of at most 256 ids. For
        // example, 600 ids produce calls of 256, 256 and 88.
        for (batch in processed.distinct().chunked(256)) {
            relay.acknowledge(team, batch)
        }
        // The map is built after the inbox has been stored, so receipts for records stored just
        // now are found.
        val records = store.records(team).associateBy { JsonFields.string("id", it) }
        for (receipt in inbox.receipts) {
            val record = records[receipt.id]
            // A receipt counts only for a recorded recipient of a record in a channel this device
            // can see; other receipts are ignored and not confirmed.
            if (record != null &&
                ChannelRecords.parse(record).statuses.containsKey(receipt.device) &&
                JsonFields.string("channel", record) in channelIds
            ) {
                fence()
                store.setStatus(team, receipt.id, receipt.device, DeliveryStatus.RECEIVED, WallClock())
                relay.confirmReceipt(team, receipt.id, receipt.device)
            }
        }
        // Every stored outgoing record in a visible channel is redelivered with freshly loaded
        // state, and deliver skips recipients that are no longer pending.
        for (record in store.records(team)) {
            if (record.containsKey("packet") && JsonFields.string("channel", record) in channelIds) {
                val (current, currentState) = load(team)
                check(current.identity == device.identity)
                deliver(current, currentState, JsonFields.string("id", record))
            }
        }
        val (finalDevice, finalState) = load(team)
        val channels = ChannelCrypto.channels(finalDevice, finalState).associateBy { it.id }
        fence()
        // The returned list hides withdrawn records and records whose author is gone or outside
        // the channel; records via pm also need the author to hold a channel role. Records are
        // sorted by time, then seq, then id, so equal timestamps still have a fixed order.
        store.records(team)
            .filter { !it.containsKey("withdrawn") }
            .map { ChannelRecords.parse(it) }
            .filter { record ->
                val member = finalState.members[record.author]
                val channel = channels[record.channel]
                member != null && !member.removed && channel != null && record.author in channel.members &&
                    (record.via != "pm" || member.role in TeamRoles.CHANNEL_ROLES)
            }
            .sortedWith(compareBy<RoomMessage>({ it.at }, { it.seq }, { it.id }))
    }

    companion object {
        /** The stored record of [message], with a pending status per recipient of [packet] if one was sent. */
        @JvmStatic
        fun recordJson(message: ChannelMessage, packet: OutgoingPacket?): JsonObject = buildJsonObject {
            put("team", message.team)
            put("channel", message.channel)
            put("id", message.id)
            put("author", message.author)
            put("at", JsonPrimitive(message.at))
            put("seq", JsonPrimitive(message.seq))
            put("text", message.text)
            put("via", message.via)
            message.approvedBy?.let { put("approvedBy", it) }
            message.scopeId?.let { put("scopeId", it) }
            // The fingerprint is taken over the canonical encoding of the message body.
            put("fingerprint", Fingerprints.of(Canonical.encoder.encode(message.body).encodeToByteArray()))
            // LinkedHashMap keeps recipients in packet order, and every recipient starts as
            // PENDING.
            val devices = LinkedHashMap<String, JsonElement>()
            if (packet != null) {
                for (device in packet.recipients) {
                    devices[device] = JsonPrimitive("PENDING")
                }
            }
            put("devices", JsonObject(devices))
            // Only outgoing records get a packet object, which is how deliver and sync tell them
            // apart from received ones.
            if (packet != null) {
                putJsonObject("packet") {
                    putJsonArray("to") { packet.recipients.forEach { add(it) } }
                    put("payload", Canonical.base64Url(packet.payload))
                    put("message", packet.message)
                }
            }
        }

        /**
         * Whether [request] still matches this device's pairing and the team's heads; heads that moved
         * only by this device creating the channel still count as current.
         */
        @JvmStatic
        fun isRequestCurrent(
            device: LocalDevice,
            target: String,
            request: JsonObject,
            channelId: String,
            heads: Map<String, String>,
            team: String,
            state: GroupState,
        ): Boolean {
            val self = device.identity
            val pairing = DirectChannels.pairingFor(self.id, state)
            val events = state.events
            // The pairing must still exist and must name the same peer and channel name as the
            // request.
            if (pairing == null || pairing.peer != target || pairing.name != JsonFields.string("name", request)) {
                return false
            }
            val existing = pairing.channelId
            // Once the pairing has a channel, it must be the channel the request names.
            if (existing != null && existing != channelId) return false
            // Unchanged heads mean the request is current.
            if (heads == state.heads) return true
            // Otherwise exactly one event by this device creating this channel must exist, and
            // replaying without it must reproduce the stored heads, so only that creation may have
            // moved them.
            val created = events.singleOrNull {
                it["type"] == JsonPrimitive("chat.channel.created") &&
                    it["author"] == JsonPrimitive(self.id) &&
                    it.getValue("body").jsonObject["channelId"] == JsonPrimitive(channelId)
            } ?: return false
            return GroupStates.replay(team, events - created, state.mode).heads == heads
        }

        /** The channels with at least two members, if this device's role may use channels at all. */
        @JvmStatic
        fun eligibleChannels(device: LocalDevice, state: GroupState): List<TeamPreview> {
            // getValue throws if this device is not a team member.
            if (state.members.getValue(device.identity.id).role !in TeamRoles.CHANNEL_ROLES) {
                return emptyList()
            }
            // Channels with fewer than two members are dropped, since they have no one to send to.
            return ChannelCrypto.channels(device, state).filter { it.members.size >= 2 }
        }
    }
}
