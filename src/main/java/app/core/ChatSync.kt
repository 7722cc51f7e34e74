/*
 * Syncs one team's end-to-end chat session. Incoming relay events are opened or recovered,
 * recorded in a per-team ChatMessageStore and acknowledged. Outgoing messages are sealed, recorded
 * as pending for every other session device and uploaded. loadMemberIds re-checks that the
 * session's keys, key version and sign key still match either the keySource context or the team
 * state decoded from the published space, so a mismatch throws and stops the operation. Delivery
 * statuses start as PENDING, become HELD after upload and RECEIVED on receipts.
 */
package app.core

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * keySource selects the mode: when set, membership comes from its transform context and event
 * handling is narrower; when null, membership is rebuilt from linkFriend and the server's
 * published spaces.
 */
class ChatSync(
    repository: TeamRepository,
    friendAccountId: String,
    snapshot: EnvelopeState,
    self: CollabIdentity,
    clients: RelayClient,
    companionJoinInvite: Transform?,
) {
    @JvmField val environment = repository
    private val userId = friendAccountId
    @JvmField val session = snapshot
    private val identity = self
    private val api = clients
    private val keySource = companionJoinInvite

    @JvmField val store: ChatMessageStore

    init {
        val base = environment.clients
        val teamId = session.teamId
        // Team ids are exactly 22 characters of [A-Za-z0-9_-].
        require(Regex("[A-Za-z0-9_-]{22}").matches(teamId))
        // The team id is checked before the store is built, so a malformed id makes construction
        // fail with IllegalArgumentException.
        store = ChatMessageStore(base.storage, base.key, base.scope, teamId)
    }

    /**
     * environment.checkCurrent() runs first and again before each acknowledgement, so an event is only
     * acked after its effects were recorded.
     */
    suspend fun processEvent(event: SyncEvent) {
        environment.checkCurrent()
        when (event) {
            is EnvelopeEvent -> {
                loadMemberIds()
                val open = EnvelopeCodec.openEnvelope(
                    session, event.id, event.channelId, event.payload, Transform { EnvelopeCodec.isValidBody(it as JsonObject) }
                )
                // With a keySource set, an envelope that did not open returns here without
                // ackEnvelopes being called.
                if (keySource != null && open == null) return
                if (open == null && keySource == null) {
                    // The envelope didn't open: try to recover the message with the team's fallback key.
                    val session = session
                    val fallbackKey = session.owner
                    val recovered = if (fallbackKey != null) {
                        try {
                            // parseEnvelope acts as a gate: if it or buildMessage throws, the
                            // catch yields null and nothing is stored.
                            ChatChannels.parseEnvelope(session.teamId, event.id, event.channelId, event.payload)
                            ChatChannels.buildMessage(
                                session, event.id, event.channelId, event.payload,
                                KeyFallback(event.channelId, 1, fallbackKey),
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    if (recovered != null) {
                        // Recovered messages get no envelope and no statuses, so deliverPending,
                        // which skips items without an envelope, never re-uploads them.
                        val item = PendingItem(json = recovered.envelope, envelope = null, statuses = emptyMap())
                        ChatMessageStore.`isValidMessage$default`(store, item, false, 0)
                    }
                }
                if (open != null) {
                    val item = PendingItem(json = open, envelope = null, statuses = emptyMap())
                    ChatMessageStore.`isValidMessage$default`(store, item, false, 0)
                    val body = open.getValue("body").jsonObject
                    // A read body names the message id it reads up to, and that id is applied to
                    // the store for this channel.
                    if (body["kind"] == JsonPrimitive("read")) {
                        store.update(session.channelId, ActionDispatcher(11, store, event.channelId, body.getValue("upTo").jsonPrimitive.content))
                    }
                }
                environment.checkCurrent()
                api.ackEnvelopes(session.teamId, listOf(event.id))
            }

            is Receipt -> {
                if (keySource != null) {
                    // In keySource mode a receipt counts only if a stored item with that id lists
                    // the author among its statuses; otherwise it is dropped without
                    // acknowledgement.
                    val pending = loadState().items.any { it.id() == event.receiptId && event.author in it.statuses }
                    if (!pending) return
                }
                val member = event.author
                // Receipts from devices outside the session key set change nothing but are still
                // acknowledged below.
                if (member in session.keys) store.update(session.channelId,
                   TaskLambda(event.receiptId, store, member, ReportState.RECEIVED, 5),
                )
                environment.checkCurrent()
                api.ackReceipt(session.teamId, event.receiptId, member)
            }

            is ReadyState -> deliverPending()

            is SkipEvent -> Unit
        }
    }

    /**
     * Re-uploads stored outgoing items to the recipients still marked PENDING. Items without an
     * envelope are skipped, and so, in keySource mode, are items sealed under another key version
     * or addressed to devices no longer in the session.
     */
    suspend fun deliverPending() {
        val ids = loadMemberIds()
        val state = loadState()
        for (item in state.items) {
            // For statuses {a: PENDING, b: RECEIVED}, missing is {a}, so only a is sent again.
            val missing = item.statuses.filterValues { it == ReportState.PENDING }.keys
            val challenge = item.pending ?: continue
            if (keySource != null) {
                val session = session
                if (challenge["keyVersion"] != JsonPrimitive(session.keyVersion) || !session.keys.keys.containsAll(item.statuses.keys)) continue
            }
            if (missing.isEmpty()) continue
            val conflict = uploadKeys(item.id(), challenge, missing.toList(), item.statuses.keys)
            if (item.text() != null && conflict.any { it in ids }) {
                // Delivery is only reported while every current member is still pending.
                if (item.statuses.isNotEmpty() && item.statuses.any { it.key in ids && it.value != ReportState.PENDING }) continue
                environment.tracker.transform(userId)
            }
        }
    }

    /**
     * Returns the author's device ids once the cached session is confirmed against current team
     * state. In keySource mode it returns an empty set, so the member-id checks in deliverPending
     * and storeMessage never match and markDelivered is not called.
     */
    suspend fun loadMemberIds(): Set<String> {
        val keySource = keySource
        if (keySource != null) {
            val ctx = keySource.transform(null) as ApiResponse
            val session = session
            // The key source must still describe the same team state.
            check(ctx.state.teamId == session.teamId && ctx.state.channelId == session.channelId && ctx.state.keys == session.keys &&
                    ctx.state.keyVersion == session.keyVersion && ctx.state.key.contentEquals(session.key) && environment.backgroundHealth.get())
            return emptySet()
        }
        val pip = environment.linkFriend(userId)
        val friend = pip.first; val author = pip.second
        // If friend and author list the same device id, the author's entry wins, because associate
        // keeps the last pair for a key.
        val fresh = ((friend.devices + author.devices) as List<DeviceBinding>).associate { it.id to DeviceKeys(it.id, it.signingKey, it.agreementKey) }
        val session = session
        check(session.keys == fresh && environment.backgroundHealth.get())
        val server = api.listSpaces()
        // The single space published for this team carries its encrypted team state.
        val state = server.singleOrNull { it["publication"]?.jsonObject?.get("team") == JsonPrimitive(session.teamId) }
            ?.let { TeamProtocol.tryDecodeTeamState(identity, friend, author, it) }
        // No matching space, more than one, or a failed decode all leave state null and throw
        // here.
        requireNotNull(state)
        check(
            state.owner == session.owner && state.channelId == session.channelId && state.keyVersion == session.keyVersion &&
                state.key.contentEquals(session.key) && environment.backgroundHealth.get()
        )
        return (author.devices as List<DeviceBinding>).map { it.id }.toSet()
    }

    /**
     * Sends the envelope's canonical bytes with a seven-day lifetime, then marks every device the
     * relay reports as a recipient or pending as HELD. Callers test the returned set against
     * member ids to decide on delivery.
     */
    suspend fun uploadKeys(
        id: String,
        envelope: JsonObject,
        recipients: List<String>,
        statuses: Set<String>?,
    ): Set<String> {
        environment.checkCurrent()
        val outcome = api.sendEnvelope(session.teamId, id, recipients, TeamKeyCodec.INSTANCE.canonicalBytes(envelope), ttlSeconds = 604800, skipped = statuses)
        environment.checkCurrent()
        // Devices listed in both recipients and pending collapse in the set, so each one is
        // updated once.
        val conflict = (outcome.deliveredTo + outcome.queuedFor).toSet()
        for (device in conflict) store.update(session.channelId,
            TaskLambda(id, store, device, ReportState.HELD, 5))
        return conflict
    }

    /**
     * The storage key is the session id, prefixed with the namespace and a colon when one is set:
     * namespace ns and session s1 give ns:s1.
     */
    fun loadState(): DirectRoomHistory {
        val sessionId = session.channelId
        val namespace = store.prefix
        return store.storage.getChatSession(if (namespace != null) "$namespace:$sessionId" else sessionId, store.scope)
    }

    suspend fun storeMessage(content: JsonObject, keepVersion: Boolean): String {
        val memberIds = loadMemberIds()
        val eventId = identity.publicIdentity.id
        // Read markers take the current clock. Other messages never go below the stored version,
        // and with keepVersion false they go one past it: clock 100 and version 120 give 120, or
        // 121.
        val sentAt = if (content["kind"] == JsonPrimitive("read")) Clock.now.get() else if (keepVersion) maxOf(Clock.now.get(), loadState().version) else maxOf(Clock.now.get(), loadState().version + 1)

        // Next sequence number: one past the highest one recorded for this sender.
        val session = session
        val sessionId = session.channelId
        val namespace = store.prefix
        // Same history key that loadState builds.
        val state = store.storage.getChatSession(if (namespace != null) "$namespace:$sessionId" else sessionId, store.scope)
        val lastSent = state.reactions[eventId] as Long? ?: 0L
        val fromBundle = state.items.filter { it.sender() == eventId }.maxOfOrNull { it.timestamp() } ?: 0L
        // The reactions entry and the sender's own item timestamps both feed the maximum: values 7
        // and 9 give priorMax 9 and seq 10.
        var priorMax = maxOf(lastSent, fromBundle)
        // Stay below 2^53 - 1 so the value remains exact as a JSON number.
        check(priorMax < 9007199254740991L)
        var seq = priorMax + 1
        // The team's sequence store raises the computed number past any it has handed out.
        seq = environment.store.reserve(session.teamId, session.channelId, eventId, seq)
        val messageId = UUID.randomUUID().toString()
        val nonce = ByteArray(12).also { EnvelopeCodec.RANDOM.nextBytes(it) }
        val parts = EnvelopeCodec.sealEnvelope(session, identity, seq, sentAt, content, messageId, nonce, Transform { EnvelopeCodec.isValidBody(it as JsonObject) })
        val envelope = parts.payload
        val body = parts.envelope
        // Every session device except the sender's own identity id receives the envelope.
        val recipients = (session.keys.keys as Set<String>) - eventId
        environment.checkCurrent()
        // A session holding only the sender's key fails here, before anything is recorded or
        // uploaded.
        require(recipients.size in 1..256)
        // The sealed envelope must carry exactly these fields and mirror the body it was built from.
        require(envelope.keys == setOf("v", "kind", "team", "id", "from", "channel", "keyVersion", "nonce", "ct"))
        require(envelope["kind"] == JsonPrimitive("chat") && envelope["v"] == JsonPrimitive(1))
        require(envelope["id"] == body["id"] && envelope["from"] == body["author"] && envelope["channel"] == body["channel"] && envelope["keyVersion"] == body["keyVersion"])
        // Every recipient starts PENDING, which is what deliverPending later selects for retry.
        val item = PendingItem(body, envelope, statuses = buildMap { for (id in recipients) put(id, ReportState.PENDING) })
        // isValidMessage must return true, or the send stops before upload.
        check(ChatMessageStore.`isValidMessage$default`(store, item, keepVersion, 0))
        val id = body.getValue("id").jsonPrimitive.content
        val conflict = uploadKeys(id, envelope, recipients.toList(), null)
        // A text message counts as delivered once at least one member device was reached.
        val text = content["kind"] == JsonPrimitive("text")
        if (text && conflict.any { it in memberIds }) environment.tracker.transform(userId)
        return id
    }

    /**
     * Builds text content with the rendered message and an optional replyTo id, and sends it with
     * keepVersion false so its sentAt moves past the stored version.
     */
    suspend fun sendMessage(message: RoomBotEvent, replyTo: String?): String {
        val content = buildJsonObject {
            put("kind", "text")
            put("text", message.toMessage())
            replyTo?.let { put("replyTo", it) }
        }
        return storeMessage(content, false)
    }

    /**
     * Sends plain text with keepVersion true and discards the returned message id.
     */
    suspend fun sendTextMessage(text: String) {
        val content = LinkedHashMap<String, JsonElement>()
        content.put("kind", JsonPrimitive("text"))
        content.put("text", JsonPrimitive(text))
        storeMessage(JsonObject(content), true)
    }

    /**
     * A read marker is sent only when exactly one stored item has this id, has a lastError value,
     * comes from another sender and lies after the history's anchor; otherwise nothing is sent.
     */
    suspend fun markRead(messageId: String) {
        val latest = loadState()
        val ourLatestStored = latest.items.singleOrNull { it.id() == messageId && it.text() != null && it.sender() != identity.publicIdentity.id }
        if (ourLatestStored != null && latest.isAfterAnchor(ourLatestStored)) {
            val content = LinkedHashMap<String, JsonElement>()
            content.put("kind", JsonPrimitive("read"))
            content.put("upTo", JsonPrimitive(messageId))
            storeMessage(JsonObject(content), true)
        }
    }
}
