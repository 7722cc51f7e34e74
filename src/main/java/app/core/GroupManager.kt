/*
 * Keeps the locally stored state of groups owned by the bound identity in step with a relay.
 * Public entry points take the mutex, bind the owner through sender and then run commitState.
 * commitState calls applyUpdates, which first runs sync to flush pending outbound work, then
 * replays fetched envelopes, admits join requests and hands the result to
 * FeatureRegistry.postCommand. Each group's state is a JsonObject in stateStore keyed by group id.
 * The keys genesis, roster, packets, ackJoin and issued act as an outbox: they are written before
 * the relay calls and cleared once those calls succeed, so an interrupted run resumes on the next
 * sync. Every write goes through saveState, which runs fence first, and the relay client is given
 * fence as its recordPage callback.
 */
package app.core

import java.net.URI
import java.util.Base64
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The groupId property is the account id: createGroup checks it against the fetched profile and
 * sync passes it to createGrant. It is separate from the per-group ids that most methods take as a
 * parameter of the same name.
 */
class GroupManager(
    val groupId: String,
    val remote: SocialApi,
    val sender: CollabOp,
    val serverUri: URI,
    val stateStore: ThreadIndex,
    val precondition: EnabledGate,
    val authContext: AuthConfig,
) {
    /**
     * Guards the public entry points. commitState, sync and applyUpdates take no lock and are
     * called here only from inside it. They call each other, and kotlinx Mutex is not reentrant,
     * so locking inside them would suspend forever.
     */
    val mutex = Mutex()

    /**
     * Runs one group through the full commit path with no extra command.
     */
    suspend fun refresh(groupId: String): PageItem {
        mutex.withLock {
            val owner = sender.requireBoundIdentity()
            return commitState(groupId, owner, null)
        }
    }

    suspend fun createGroup(name: String): PageItem {
        mutex.withLock {
            val owner = sender.requireBoundIdentity()
            val profile = remote.me()
            // The fetched profile must belong to the account this manager was built for.
            check(profile.accountId == groupId)
            // At most one owned group that still carries its genesis event is reused.
            val existing = stateStore.read().entries
                .singleOrNull { (_, value) ->
                    val obj = value.jsonObject
                    obj.containsKey("owned") &&
                        obj.containsKey("genesis")
                }
            // With no reusable group, a new team is created locally with revision 1 and an empty
            // invite map. Its genesis event stays in the state until sync registers the group at
            // the relay.
            val groupKey = if (existing == null) {
                val creation = TeamCrypto.createTeam(owner, name, profile.displayName, Clock())
                val created = creation.first as String
                val newState = buildJsonObject {
                    put("owned", owner.publicIdentity.id)
                    put("events", JsonArray(creation.second as List<JsonObject>))
                    put("genesis", creation.third as JsonObject)
                    put("revision", 1)
                    put("invites", JsonObject(emptyMap()))
                }
                // Saved before commitState, so the sync inside it finds the genesis entry and
                // registers the group.
                saveState(created, newState)
                created
            } else {
                // singleOrNull also returns null when two or more groups match, so in that case a
                // new group is created as well.
                existing.key
            }
            return commitState(groupKey, owner, null)
        }
    }

    /**
     * Throws IllegalStateException when the gate returns false; every saveState call and the relay
     * team creation in sync pass through it.
     */
    fun fence() {
        check(precondition())
    }

    /**
     * Throws if the id is absent, because getValue is used, or if the entry is not an owned group.
     */
    fun loadState(groupId: String): JsonObject {
        val root = stateStore.read().getValue(groupId).jsonObject
        check(root.containsKey("owned"))
        return root
    }

    fun saveState(groupId: String, state: JsonObject) {
        fence()
        stateStore.write(groupId, state)
    }

    /**
     * Builds a fresh relay client on each call; when the state already holds the group's
     * authority, the client is given it up front.
     */
    fun createSession(
        owner: CollabIdentity,
        groupId: String,
        state: JsonObject,
    ): RelayClient {
        val client = RelayClient(serverUri, owner, this::fence, authContext)
        state["authority"]?.let { url -> client.rememberAuthority(groupId, url.jsonPrimitive.content) }
        return client
    }

    /**
     * Flushes the outbox in a fixed order: genesis registration, roster verification, packet
     * delivery, then join acknowledgement. The roster, packets and ackJoin keys are cleared only
     * after all of these succeed, so a throw anywhere leaves them in place for the next call to
     * retry.
     */
    suspend fun sync(groupId: String, owner: CollabIdentity) {
        var state = loadState(groupId)
        // Only the identity that owns the group may sync it.
        check(stringField("owned", state) == owner.publicIdentity.id)
        val client = createSession(owner, groupId, state)
        // A group that still has its genesis event is registered at the relay first.
        state["genesis"]?.let { genesis ->
            val grant = remote.createGrant(
                groupId,
                serverUri,
                this.groupId,
                owner.publicIdentity,
                CreateGrantReader,
            ) as CreateGrantSource
            // Checked again after the grant request and before the relay call that creates the
            // team.
            fence()
            val authority = client.createTeamV2(groupId, genesis.jsonObject, grant)
            // genesis is swapped for the returned authority in a single write, so a later sync
            // does not register the group again.
            state = JsonObject(state - "genesis" + ("authority" to JsonPrimitive(authority)))
            saveState(groupId, state)
        }
        // A stored roster is pushed to the relay, and the relay's reported rosterVersion must then
        // equal the roster's version.
        state["roster"]?.let { roster ->
            val version = longField("version", roster.jsonObject)
            client.verifyVersion(groupId, roster.jsonObject)
            check(longField("rosterVersion", client.getUsage(groupId)) == version)
        }
        for (packet in state["packets"]?.jsonArray ?: emptyList()) {
            val page = packet.jsonObject
            val retention = stringField("retention", page)
            val to = page.getValue("to").jsonArray
                .map { value -> value.jsonPrimitive.content }
            val envelopeId = stringField("id", page)
            val encoded = stringField("payload", page)
            val payload = Base64.getUrlDecoder().decode(encoded)
            // Only canonically encoded payloads are sent.
            require(TeamKeyCodec.base64UrlEncode(payload) == encoded)
            // Packets with retention "relay" get a TTL of 604800 seconds (seven days); other
            // retentions pass null. Any recipient the relay rejects aborts the sync before later
            // packets are sent and before the outbox is cleared.
            client.sendEnvelope(
                groupId,
                envelopeId,
                to,
                payload,
                retention,
                when (retention) {
                    "relay" -> 24 * 60 * 60 * 7
                    else -> null
                },
            ).let { report ->
                check(report.failed.isEmpty())
            }
        }
        // This is the invite that applyUpdates recorded after admitting a join.
        state["ackJoin"]?.let { invite ->
            client.ackJoins(groupId, listOf(invite.jsonPrimitive.content))
        }
        // Skipped when nothing was pending, which avoids a write and its fence check.
        if (listOf("roster", "packets", "ackJoin").any { key -> key in state }) {
            saveState(groupId, JsonObject(state - "roster" - "packets" - "ackJoin"))
        }
    }

    /**
     * The relay's rosterVersion must equal the local revision before any envelopes are fetched.
     * Join requests are then admitted one at a time, and each admission is synced before the next.
     */
    suspend fun applyUpdates(
        groupId: String,
        owner: CollabIdentity,
    ): PageItem {
        sync(groupId, owner)
        var state = loadState(groupId)
        val client = createSession(owner, groupId, state)
        check(longField("rosterVersion", client.getUsage(groupId)) == longField("revision", state))
        val fetched = fetchPending(client, groupId)
        val envelopes = fetched.envelopes
        val joins = fetched.joins
        // With no envelopes, the team state is rebuilt from the stored events alone; otherwise the
        // encrypted envelopes are replayed on top of them.
        var result = if (envelopes.isEmpty()) {
            TeamStateBuilder.buildTeamState(groupId, parseEvents(state), null)
        } else {
            TeamStateBuilder.replayEncrypted(
                groupId,
                owner,
                envelopes,
                parseEvents(state),
                2
            )
        }
        // New events are saved before any envelope is acknowledged, so acknowledgement only ever
        // follows storage.
        if (envelopes.isNotEmpty()) {
            state = JsonObject(state + ("events" to JsonArray(result.events)))
            saveState(
                groupId = groupId,
                state = state,
            )
            // Ids are deduplicated and acknowledged in batches of at most 256; for example, 600
            // ids give batches of 256, 256 and 88.
            for (chunk in envelopes.map { envelope -> stringField("id", envelope) }
                .distinct()
                .chunked(256)) {
                client.ackEnvelopes(groupId, chunk)
            }
        }
        // Join requests wait while a todo is pending.
        if ("todo" in state) {
            return result
        }
        for (join in joins) {
            // Re-read on every pass, because each admitted join reloads state at the end of the
            // loop.
            val invites = state.getValue("invites").jsonObject
            val inviteId = join.inviteId
            // A join whose invite is unknown locally or cannot be parsed is skipped without
            // acknowledgement.
            val stored = invites[inviteId] ?: continue
            val pending = Features.parseInvite(stored.jsonPrimitive.content) ?: continue
            val expiresAt = pending.expiresAt
            // Expired invites, like responses that accept rejects, are acknowledged and skipped
            // rather than admitted.
            if (expiresAt <= Clock()) {
                client.ackJoins(groupId, listOf(inviteId))
                continue
            }
            val response = buildJsonObject {
                put("inviteId", inviteId)
                put("payload", join.payload)
            }
            // This accept call only tests the response and its result is discarded; accept runs
            // again below with the single timestamp now.
            if (runCatching { pending.accept(owner, response, Clock()) }.isFailure) {
                client.ackJoins(groupId, listOf(inviteId))
                continue
            }
            // The next roster revision must lie between 2 and 2^53 - 1 inclusive; a stored
            // revision of 1 yields 2.
            val revision = longField("revision", state) + 1
            val now = Clock()
            val ownerId = owner.publicIdentity.id
            val events = result.events
            val issuedId = pending.inviteId
            val roomId = result.teamId
            require(pending.teamId == roomId)
            require(pending.version == result.version && revision in 2L..(1L shl 53) - 1L)
            // The team is replayed from the current events to confirm that the invite was issued
            // by this owner, with the same role and expiry, and is not yet consumed.
            val group = TeamStateBuilder.buildState(roomId, events, null).second as TeamLog
            val issued = group.invites.getValue(issuedId) as PendingInvite
            require(
                issued.author == ownerId &&
                    issued.role == pending.role &&
                    issued.expiresAt == expiresAt &&
                    issued.deviceId == null
            )
            val device = pending.accept(owner, response, now)
            val deviceIdentity = TeamProtocol.deviceKeysOf(device)
            val deviceId = deviceIdentity.id
            // epochKey holds secret key bytes and is zero-filled in the finally block, whether
            // building the events and packets succeeds or throws.
            val epochKey = TeamCrypto.fetchTeamKey(owner, roomId, group)
            val (added, packets, roster) = try {
                val joined = TeamCrypto.sendEvent(
                    group,
                    owner,
                    "member.joined",
                    buildJsonObject {
                        put("inviteId", issuedId)
                        put("device", device)
                    },
                    now,
                )
                val epoch = group.epoch
                // The epoch key is sealed to the new device only.
                val sealed = TeamKeyCodec.INSTANCE.createEpochHandshake(
                    deviceIdentity,
                    TeamCrypto.randomBytes(32),
                    TeamCrypto.randomBytes(12),
                    epochKey,
                    roomId,
                    epoch,
                )
                val granted = TeamCrypto.sendEvent(
                    group,
                    owner,
                    "key.granted",
                    buildJsonObject {
                        put("epoch", epoch)
                        put("keys", buildJsonObject {
                            put(deviceId, buildJsonObject {
                                put("epk", sealed.epk)
                                put("nonce", sealed.nonce)
                                put("ct", sealed.ct)
                            })
                        })
                    },
                    now,
                )
                val newEvents = listOf(joined, granted)
                val newcomer = listOf(deviceId)
                val others = group.activeMemberKeys().keys.filter { member -> member != ownerId }
                // Three packet sets are built: the two new events for existing members other than
                // the owner, the key grant alone for the new device, and the prior history plus
                // the join event for the new device.
                val newPackets = TeamCrypto.buildEvents(owner, result.teamId, group, epochKey, newEvents, others) +
                    TeamCrypto.buildEvents(owner, result.teamId, group, epochKey, listOf(granted), newcomer) +
                    TeamCrypto.buildEvents(owner, result.teamId, group, epochKey, events + joined, newcomer)
                val newRoster = TeamProtocol.buildSignedDeviceList(owner, result.teamId, revision, group.activeMemberKeys().values as Collection<DeviceKeys>, group.roles)
                Triple(newEvents, newPackets as List<Packet>, newRoster)
            } finally {
                epochKey.fill(0)
            }
            // The new events, roster, packets, ackJoin marker and the invite's removal are saved
            // in one write, so the sync below can deliver them, a failure leaves them for retry,
            // and the same invite cannot be admitted twice.
            val allEvents = events + added
            result = TeamStateBuilder.buildTeamState(groupId, allEvents, null)
            saveState(
                groupId,
                JsonObject(
                    state + mapOf(
                        "events" to JsonArray(allEvents),
                        "roster" to roster,
                        "revision" to JsonPrimitive(revision),
                        "packets" to encodePackets(packets),
                        "ackJoin" to JsonPrimitive(inviteId),
                        "invites" to JsonObject(invites - inviteId),
                    )
                )
            )
            // Flushes this join's outbox, then reloads so the next join sees the new revision and
            // events.
            sync(groupId, owner)
            state = loadState(groupId)
        }
        // Final gate check before the result is returned.
        fence()
        return result
    }

    suspend fun commitState(
        groupId: String,
        owner: CollabIdentity,
        extra: CommitExtra?,
    ): PageItem {
        val state = applyUpdates(groupId, owner)
        val refreshed = loadState(groupId)
        val client = createSession(owner, groupId, refreshed)
        return FeatureRegistry.postCommand(
            owner,
            client,
            state,
            extra,
            refreshed["todo"]?.jsonObject,
            Clock,
            { loadState(groupId) },
            { todo: JsonObject -> saveState(groupId, JsonObject(loadState(groupId) + ("todo" to todo))) },
            { sync(groupId, owner) },
            { saveState(groupId, JsonObject(loadState(groupId) - "todo")) },
        )
    }

    suspend fun submit(
        groupId: String,
        action: String,
        responseAction: String,
        responsePayload: Map<String, JsonElement>,
    ): PageItem {
        mutex.withLock {
            val owner = sender.requireBoundIdentity()
            return commitState(groupId, owner, SubmitPayload(action = action, responseAction = responseAction, responsePayload = responsePayload))
        }
    }

    suspend fun joinGroup(
        groupId: String,
        requestId: String,
        requestType: String,
        response: InviteResponse,
        requestNote: String,
    ): PageItem {
        mutex.withLock {
            val owner = sender.requireBoundIdentity()
            return commitState(groupId, owner, JoinPayload(requestId, requestType, response, requestNote))
        }
    }

    /**
     * Only owned groups are listed; when there are none, the sender is never bound.
     */
    suspend fun listOwnedGroups(): List<PageItem> {
        mutex.withLock {
            val results = stateStore.read()
                .filter { (_, value) -> value.jsonObject.containsKey("owned") }
                .keys
            if (results.isEmpty()) return emptyList()

            val owner = sender.requireBoundIdentity()
            return results.map { groupId ->
                commitState(groupId, owner, null)
            }
        }
    }

    /**
     * Returns a stored invite token for the group, creating one only when no earlier call left an
     * unexpired issued id behind.
     */
    suspend fun invite(group: String): String {
        mutex.withLock {
            val owner = sender.requireBoundIdentity()
            val current = commitState(group, owner, null)
            var state = loadState(group)
            check("todo" !in state)
            // issued marks an invite already written locally; while it is present and unexpired, a
            // retried call reuses that invite instead of creating another.
            var pendingId = state["issued"]?.jsonPrimitive?.content?.takeIf { id ->
                requireNotNull(Features.parseInvite(stringField(id, state.getValue("invites").jsonObject))).expiresAt > Clock()
            }
            if (pendingId == null) {
                val before = state["authority"]?.jsonPrimitive?.content
                val creation = TeamCrypto.acceptInvite(owner, current, serverUri, before, Clock())
                val token = creation.first as String
                val record = requireNotNull(Features.parseInvite(token))
                pendingId = record.inviteId
                // Only invites that have not expired yet are kept.
                val invites = state.getValue("invites").jsonObject
                    .filter { (_, value) ->
                        val stored = Features.parseInvite(value.jsonPrimitive.content)
                        stored != null && stored.expiresAt > Clock()
                    }
                // At most 63 unexpired invites may remain before the new one is added, so the map
                // never holds more than 64.
                require(invites.size < 64)
                val encodedRecord = JsonPrimitive(token)
                state = JsonObject(
                    state + mapOf(
                        "invites" to JsonObject(invites + (pendingId to encodedRecord)),
                        "issued" to JsonPrimitive(pendingId),
                        "events" to JsonArray(current.events + creation.second as JsonObject),
                        "packets" to encodePackets(creation.third as List<Packet>),
                    )
                )
                // The invite, its event, its packets and the issued marker are saved together
                // before syncing.
                saveState(group, state)
            }
            sync(group, owner)
            state = loadState(group)
            // Reads the token stored under pendingId in the invite map. It must still be unexpired
            // after the sync, and only then is issued cleared.
            val requiredId = stringField(pendingId, state.getValue("invites").jsonObject)
            val expiresAt = requireNotNull(Features.parseInvite(requiredId)).expiresAt
            check(expiresAt > Clock())
            saveState(group, JsonObject(state - "issued"))
            return requiredId
        }
    }

    companion object {
        /** The string field name of json; a missing or non-string value throws. */
        @JvmStatic
        fun stringField(name: String, json: JsonObject): String = JsonFieldReader.stringField(name, json)

        /** The whole-number field name of json; a missing or non-number value throws. */
        @JvmStatic
        fun longField(name: String, json: JsonObject): Long = JsonFieldReader.longField(name, json)

        /**
         * Throws if the state has no events array or if any entry is not an object.
         */
        @JvmStatic
        fun parseEvents(state: JsonObject): List<JsonObject> =
            state.getValue("events").jsonArray.map { event -> event.jsonObject }

        /**
         * Writes packets in the shape sync reads back: id, recipient list, unpadded URL-safe
         * Base64 payload and retention.
         */
        @JvmStatic
        fun encodePackets(packets: List<Packet>): JsonArray = JsonArray(
            packets.map { packet ->
                buildJsonObject {
                    put("id", packet.id)
                    put("to", JsonArray(packet.to.map { recipient -> JsonPrimitive(recipient) }))
                    put("payload", Base64.getUrlEncoder().withoutPadding().encodeToString(packet.payload))
                    put("retention", packet.retention)
                }
            }
        )
    }
}
