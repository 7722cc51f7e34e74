/*
 * The joined-team side of the team relay. RosterRepository (OpenSessionJob's RosterSync) reads the
 * spaces the relay lists for this device: the direct teams this account shares with its friends
 * (pinned to the friend in the collaboration groups document as they turn up) and the group
 * spaces it is boxed into; it answers tasks in a direct team by publishing the team's next
 * revision. InviteSync (HistorySync) keeps
 * the event logs of the teams this device joined under "boards" in the collaboration groups
 * document, replays what the other members send it through the relay, and sends this device's own
 * events there: answers to its tasks and a direct channel. Both recheck the session's gate around
 * every network step, as GroupManager does for the owned teams.
 */
package app.core

import java.net.URI
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

typealias RosterSync = RosterRepository

typealias HistorySync = InviteSync

/** A friend of the account with whom a direct team is listed at the relay. */
class RosterEntry(@JvmField val user: ChatItem, @JvmField val binding: GroupBinding)

/** The team a decoded space holds, replayed from its events. */
val ApiResponse.page: PageItem get() = TeamStateBuilder.buildTeamState(state.teamId, events, null)

/** The direct teams pinned so far, by friend id. */
fun DocumentSync.pins(): Map<String, String> {
    val pins = store.transact(projectId, Transform { it })["pins"] as? JsonObject ?: return emptyMap()
    return pins.mapValues { it.value.jsonPrimitive.content }
}

/** Pins the direct team [teamId] to the friend [friendId]. */
fun DocumentSync.pin(friendId: String, teamId: String) {
    store.transact(projectId, Transform { input ->
        val document = input as JsonObject
        val pins = document["pins"] as? JsonObject ?: JsonObject(emptyMap())
        JsonObject(document + ("pins" to JsonObject(pins + (friendId to JsonPrimitive(teamId)))))
    })
}

/** The joined teams' stored states by team id, as InviteSync keeps them in the groups document. */
fun DocumentSync.joinedTeams(): Map<String, JsonObject> {
    val document = store.transact(projectId, Transform { it })
    val boards = document["boards"] as? JsonObject ?: return emptyMap()
    return boards.mapValues { it.value.jsonObject }
}

/** Stores [state] as the joined team [teamId]'s, keeping the other teams. */
fun DocumentSync.saveJoinedTeam(teamId: String, state: JsonObject) {
    store.transact(projectId, Transform { input ->
        val document = input as JsonObject
        val boards = document["boards"] as? JsonObject ?: JsonObject(emptyMap())
        JsonObject(document + ("boards" to JsonObject(boards + (teamId to state))))
    })
}

/**
 * The event answering a task: ACCEPT and DECLINE answer its assignment (a decline carries the note
 * as its reason), DONE moves the task to done.
 */
internal fun taskAnswer(taskId: String, response: InviteResponse, note: String): Pair<String, JsonObject> = when (response) {
    InviteResponse.ACCEPT -> "task.accepted" to buildJsonObject { put("taskId", taskId) }
    InviteResponse.DECLINE -> "task.declined" to buildJsonObject {
        put("taskId", taskId)
        put("reason", note)
    }
    InviteResponse.DONE -> "task.statusChanged" to buildJsonObject {
        put("taskId", taskId)
        put("status", "done")
    }
}

/** An answer is only sent for the assignment it was made for: a reassigned task refuses it. */
@Suppress("UNCHECKED_CAST")
internal fun checkAssignment(team: PageItem, taskId: String, eventId: String) {
    val task = (team.tasks as List<BoardTask>).single { it.taskId == taskId }
    check(task.assignment?.eventId == eventId)
}

class RosterRepository(
    private val sender: CollabOp,
    private val serverUri: URI,
    @JvmField val store: DocumentSync,
    private val precondition: EnabledGate,
    private val authContext: AppSettings,
) : RecordEdits {
    private val api: SocialApi get() = sender.client as SocialApi

    /** Throws unless the session's gate still allows work. */
    fun ensureOnline() = check(precondition())

    private fun relay(identity: CollabIdentity) = RelayClient(serverUri, identity, ::ensureOnline, authContext)

    /** This account's own binding, built from fresh server data; the device must be bound. */
    private suspend fun selfBinding(): GroupBinding {
        val (self, status) = sender.fetchStateAndBindings()
        check(status.state == DeviceInfo2.BOUND)
        return GroupBinding(self.publicId, self.displayName, status.bindings)
    }

    private suspend fun friendBinding(friend: ChatItem) =
        GroupBinding(friend.publicId, friend.displayName, api.listFriendDevices(friend.publicId) as List<*>)

    /** The direct team of [space] between the two bindings, or null when it is not theirs. */
    private fun decode(identity: CollabIdentity, self: GroupBinding, friend: GroupBinding, space: JsonObject): ApiResponse? = try {
        TeamProtocol.decodeDirectPublication(identity, listOf(self, friend), space)
    } catch (e: Exception) {
        null
    }

    private fun teamOf(response: ApiResponse): PageItem = response.page

    private fun decodeGroup(identity: CollabIdentity, space: JsonObject): ApiResponse? = try {
        TeamProtocol.decodeGroupPublication(identity, null, space, null)
    } catch (e: Exception) {
        null
    }

    /** The friends that share a direct team with this account at the relay, in the friends list's order. */
    suspend fun fetchTeam(): List<RosterEntry> {
        val identity = sender.requireBoundIdentity()
        val self = selfBinding()
        val spaces = relay(identity).listSpaces()
        val friends = api.fetchList("/friends", api::parseFriends)
        ensureOnline()
        return friends.mapNotNull { friend ->
            val binding = friendBinding(friend)
            if (spaces.any { decode(identity, self, binding, it) != null }) RosterEntry(friend, binding) else null
        }
    }

    /** The direct team this account shares with the friend [userId], as its publication holds it. */
    suspend fun findMatchingPublication(userId: String): PageItem {
        val identity = sender.requireBoundIdentity()
        val self = selfBinding()
        val friend = friendBinding(api.fetchList("/friends", api::parseFriends).single { it.publicId == userId })
        val response = relay(identity).listSpaces().firstNotNullOfOrNull { decode(identity, self, friend, it) }
        ensureOnline()
        return teamOf(requireNotNull(response))
    }

    /** The listed direct team [teamId] with the two bindings it decodes for. */
    private suspend fun findSpace(identity: CollabIdentity, relay: RelayClient, teamId: String): ApiResponse {
        val self = selfBinding()
        val spaces = relay.listSpaces()
        for (friend in api.fetchList("/friends", api::parseFriends)) {
            val binding = friendBinding(friend)
            val found = spaces.firstNotNullOfOrNull { space ->
                decode(identity, self, binding, space)?.takeIf { it.state.teamId == teamId }
            }
            if (found != null) return found
        }
        throw NoSuchElementException(teamId)
    }

    /** The group spaces the relay lists for this device, decoded with the participants they name. */
    suspend fun listGroups(): List<ApiResponse> {
        val identity = sender.requireBoundIdentity()
        val spaces = relay(identity).listSpaces()
        ensureOnline()
        return spaces
            .filter { it.getValue("publication").jsonObject["kind"]?.jsonPrimitive?.content == "group" }
            .mapNotNull { decodeGroup(identity, it) }
    }

    /**
     * A new group space named [name] with this account and the friends whose ids are [entries]:
     * the relay opens the team on the account's grant, then takes its roster and publication.
     */
    override suspend fun create(name: String, entries: List<*>): VersionedRecord {
        val identity = sender.requireBoundIdentity()
        val friends = api.fetchList("/friends", api::parseFriends).filter { it.id in entries }
        val created = GroupKeys.createGroup(identity, selfBinding(), friends.map { friendBinding(it) }, name)
        val teamId = created.envelope.teamId
        val relay = relay(identity)
        // The grant is for the account the session's binding was made for.
        val grant = api.createGrant(teamId, serverUri, sender.label as String, identity.publicIdentity, CreateGrantReader)
        ensureOnline()
        relay.createTeamV1(teamId, created.firstRoster, grant as CreateGrantSource)
        relay.putRoster(teamId, created.lastRoster)
        relay.putSpace(teamId, created.publication)
        ensureOnline()
        return VersionedRecord(VersionedRecord.Ref(teamId), RelayClient.readLong("revision", created.publication))
    }

    // A group's members and name are set when it is made; the program holds no later edit of them.
    override suspend fun applyEntries(id: String, version: Long, entries: List<*>): VersionedRecord =
        throw UnsupportedOperationException("changing a group's members")

    override suspend fun updateText(id: String, version: Long, text: String): VersionedRecord =
        throw UnsupportedOperationException("renaming a group")

    /** The group space or direct team [teamId] as the relay lists it now. */
    suspend fun findTeam(teamId: String): PageItem {
        listGroups().firstOrNull { it.state.teamId == teamId }?.let { return teamOf(it) }
        val identity = sender.requireBoundIdentity()
        val found = findSpace(identity, relay(identity), teamId)
        ensureOnline()
        return teamOf(found)
    }

    /**
     * The next friend whose direct team the relay lists and this account has not pinned yet. The
     * team is pinned to the friend, so each poll moves on; null once every listed one is pinned.
     */
    suspend fun pollUpdate(): ChatItem? {
        val identity = sender.requireBoundIdentity()
        val self = selfBinding()
        val spaces = relay(identity).listSpaces()
        val pins = store.pins()
        for (friend in api.fetchList("/friends", api::parseFriends)) {
            val binding = friendBinding(friend)
            val team = spaces.firstNotNullOfOrNull { decode(identity, self, binding, it) }?.state?.teamId ?: continue
            if (pins[friend.publicId] == team) continue
            ensureOnline()
            store.pin(friend.publicId, team)
            return friend
        }
        return null
    }

    /**
     * Answers the task [taskId] of the direct team [teamId]: the answer is appended to the team's
     * events and the next revision of its publication is put at the relay.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun createRoster(teamId: String, taskId: String, eventId: String, response: InviteResponse, note: String) {
        val identity = sender.requireBoundIdentity()
        val relay = relay(identity)
        val current = findSpace(identity, relay, teamId)
        checkAssignment(teamOf(current), taskId, eventId)
        val events = ArrayList<JsonObject>(current.events as List<JsonObject>)
        val log = TeamStateBuilder.buildState(teamId, events, null).teamLog as TeamLog
        val (type, body) = taskAnswer(taskId, response, note)
        TeamProtocol.appendEvent(log, identity, ChannelOptions.INSTANCE, ConstFunction(13), events, type, body)
        val publication = TeamProtocol.buildPublicationJson(
            identity, current.envelope, "direct", events, current.revision + 1,
            Transform { size -> TeamCrypto.randomBytes(size as Int) },
        )
        ensureOnline()
        relay.putSpace(teamId, publication)
        ensureOnline()
    }
}

class InviteSync(
    private val accountId: String,
    private val api: SocialApi,
    private val sender: CollabOp,
    private val serverUri: URI,
    private val store: DocumentSync,
    private val precondition: EnabledGate,
    private val authContext: AppSettings,
) {
    /** Serializes the public entry points; replay and post are called only under it. */
    private val mutex = Mutex()

    fun fence() = check(precondition())

    /** The joined teams' stored states by team id. */
    fun teams(): Map<String, JsonObject> = store.joinedTeams()

    private fun save(teamId: String, state: JsonObject) {
        fence()
        store.saveJoinedTeam(teamId, state)
    }

    private fun relay(identity: CollabIdentity, teamId: String, state: JsonObject): RelayClient {
        val client = RelayClient(serverUri, identity, ::fence, authContext)
        state["authority"]?.let { client.rememberAuthority(teamId, it.jsonPrimitive.content) }
        return client
    }

    /**
     * Replays the stored events of [teamId] with the envelopes the relay holds for this device. New
     * events are stored before the envelopes are acknowledged, so an interrupted run fetches them
     * again.
     */
    private suspend fun replay(identity: CollabIdentity, teamId: String): PageItem {
        val state = teams().getValue(teamId)
        val client = relay(identity, teamId, state)
        val envelopes = fetchPending(client, teamId).envelopes
        val events = GroupManager.parseEvents(state)
        if (envelopes.isEmpty()) return TeamStateBuilder.buildTeamState(teamId, events, null)
        val result = TeamStateBuilder.replayEncrypted(teamId, identity, envelopes, events, 2)
        save(teamId, JsonObject(state + ("events" to JsonArray(result.events))))
        for (chunk in envelopes.map { JsonFields.getString("id", it) }.distinct().chunked(256)) {
            client.ackEnvelopes(teamId, chunk)
        }
        fence()
        return result
    }

    /** Signs [type] with [body] as this device's next event in [teamId] and sends it to the other active members. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun post(identity: CollabIdentity, teamId: String, type: String, body: JsonObject) {
        val state = teams().getValue(teamId)
        val events = GroupManager.parseEvents(state)
        val log = TeamStateBuilder.buildState(teamId, events, null).teamLog as TeamLog
        val event = TeamCrypto.sendEvent(log, identity, type, body, System.currentTimeMillis())
        val self = identity.publicIdentity.id
        // The team key is secret: it is wiped once the packets are sealed, even when sealing fails.
        val key = TeamCrypto.fetchTeamKey(identity, teamId, log)
        val packets = try {
            val others = (log.activeMemberKeys().keys as Set<String>).filter { it != self }
            TeamCrypto.buildEvents(identity, teamId, log, key, listOf(event), others) as List<Packet>
        } finally {
            key.fill(0)
        }
        val client = relay(identity, teamId, state)
        for (packet in packets) {
            val report = client.sendEnvelope(teamId, packet.id, packet.to, packet.payload, packet.retention, 604_800)
            check(report.failed.isEmpty())
        }
        // Stored once every member holds it, so the stored log never runs ahead of the relay.
        save(teamId, JsonObject(state + ("events" to JsonArray(events + event))))
    }

    /** The joined team [teamId] replayed now. */
    suspend fun refresh(teamId: String): PageItem = mutex.withLock {
        replay(sender.requireBoundIdentity(), teamId)
    }

    /** Every joined team by id with its replayed state; a team whose relay cannot be read has none. */
    suspend fun loadTeam(): List<KeyedItem> = mutex.withLock {
        val ids = teams().keys
        if (ids.isEmpty()) return emptyList()
        val identity = sender.requireBoundIdentity()
        ids.map { id ->
            val loader = try {
                replay(identity, id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            KeyedItem(id, loader)
        }
    }

    /**
     * Asks, through the relay, the owner of the team that the invite [link] names to admit this
     * device (RelayClient.requestJoin): its card (keys and the account's name) sealed to the
     * inviter under the invite's join key, with the invite's secret as the sealing key (see
     * InviteLink.accept). The team is kept as joined with no events: the owner's admission sends
     * them (GroupManager.applyUpdates), and the next replay reads them. A link that
     * Features.parseInvite refuses throws; the request goes to this session's relay.
     */
    suspend fun join(link: String) = mutex.withLock {
        val invite = requireNotNull(Features.parseInvite(link))
        val identity = sender.requireBoundIdentity()
        val card = JsonObject(TeamCrypto.deviceInfo(identity.publicIdentity) + ("displayName" to JsonPrimitive(api.me().displayName)))
        val box = TeamKeyCodec.INSTANCE.seal(TeamKeyCodec.base64UrlDecode(invite.inviter.boxKey), TeamKeyCodec.base64UrlDecode(invite.secret),
            TeamCrypto.randomBytes(12), card.toString().encodeToByteArray(), invite.joinKey())
        val sealed = buildJsonObject {
            put("epk", box.epk)
            put("nonce", box.nonce)
            put("ct", box.ct)
        }
        val state = buildJsonObject {
            put("events", JsonArray(emptyList()))
            invite.executionAuthorityId?.let { put("authority", it) }
        }
        relay(identity, invite.teamId, state).requestJoin(
            TeamInvite(invite.teamId, serverUri, invite.version, invite.executionAuthorityId, invite.expiresAt, invite.inviteId),
            buildJsonObject {
                put("inviteId", invite.inviteId)
                put("payload", TeamKeyCodec.base64UrlEncode(sealed.toString().encodeToByteArray()))
            },
        )
        if (invite.teamId !in teams()) save(invite.teamId, state)
    }

    /** The team screen's name for reloading every joined team. */
    suspend fun refreshAllEntries(): List<KeyedItem> = loadTeam()

    /** Answers the task [taskId] of the joined team [teamId] for the assignment [eventId]. */
    suspend fun sendRequest(teamId: String, taskId: String, eventId: String, response: InviteResponse, note: String) = mutex.withLock {
        val identity = sender.requireBoundIdentity()
        checkAssignment(replay(identity, teamId), taskId, eventId)
        val (type, body) = taskAnswer(taskId, response, note)
        post(identity, teamId, type, body)
    }

    /**
     * Creates the direct channel [channelId] between this device and [target] in [teamId], as
     * ChannelSync asks before a commit to the paired device; the team must not have moved past
     * [heads].
     */
    suspend fun createDirectChannel(teamId: String, target: String, channelId: String, heads: Map<String, String>) = mutex.withLock {
        val identity = sender.requireBoundIdentity()
        val team = replay(identity, teamId)
        check(team.heads == heads)
        val self = identity.publicIdentity
        val peer = team.members.getValue(target)
        check(!peer.revoked)
        val key = TeamCrypto.randomBytes(32)
        val body = try {
            buildJsonObject {
                put("channelId", channelId)
                put("kind", "direct")
                put("name", peer.displayName)
                put("members", JsonArray(listOf(JsonPrimitive(self.id), JsonPrimitive(target))))
                put("keyVersion", 1)
                put("keys", TeamProtocol.encryptChannelKeys(teamId, channelId, 1, key, listOf(self, peer.identity), Transform { size -> TeamCrypto.randomBytes(size as Int) }))
            }
        } finally {
            key.fill(0)
        }
        post(identity, teamId, "chat.channel.created", body)
    }
}
