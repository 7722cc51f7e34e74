/*
 * Sets up and reopens the two-member team between the local account and one friend on a relay. It
 * reuses a team that is already open, resumes a pending one or creates a new one. Each operation
 * verifies the device binding through identity and rechecks the backgroundHealth gate between
 * network steps, so a disabled session aborts partway. A newly created publication is written to
 * the pending cache under the friend's account id before any relay write. That entry is cleared
 * only once the relay lists the team back, so an interrupted openTeam resumes from the cache on
 * the next call.
 */
package app.core

import java.net.URI
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/**
 * Opens, creates and joins teams with friends over the relay.
 */
class TeamRepository(
    val userId: String,
    val api: SocialApi,
    val identity: CollabOp,
    val signalBase: URI,
    val clients: ChatMessageStore,
    val cache: PendingCreationStore,
    val backgroundHealth: EnabledGate,
    val clock: AppSettings,
    val store: ChatSequenceStore,
    val tracker: ActionHandler2,
) {
    /**
     * True only when the fetched binding's state is exactly BOUND.
     */
    suspend fun checkBound(): Boolean = identity.fetchBindingValue().state == DeviceInfo2.BOUND

    /** Throws unless the gate still reports the session as enabled. */
    fun checkCurrent() = check(backgroundHealth.get())

    /**
     * Fails through check unless the fetched account equals userId, the binding is BOUND and the
     * gate is enabled. Returns self and friend bindings built from fresh server data.
     */
    suspend fun linkFriend(
        personId: String,
    ): Pair<GroupBinding, GroupBinding> {
        val e = identity.fetchStateAndBindings()
        val self = e.first
        val selfBinding = e.second

        check(
            self.accountId == userId && selfBinding.state == DeviceInfo2.BOUND && backgroundHealth.get(),
        )

        // single throws if no friend, or more than one friend, has this accountId.
        val friend = api.fetchList("/friends", api::parseFriends).single { it.publicId == personId }
        val friendDevices = api.listFriendDevices(personId) as List<*>

        // A friend with no registered devices cannot be paired.
        check(friendDevices.isNotEmpty() && backgroundHealth.get())

        return Pair(
            GroupBinding(self.publicId, self.displayName, selfBinding.bindings),
            GroupBinding(friend.publicId, friend.displayName, friendDevices),
        )
    }

    suspend fun loadFriends(): Pair<String, List<ChatItem>> {
        val selfIdentity = identity.requireBoundIdentity()

        val friends = api.fetchList("/friends", api::parseFriends)
        // Rechecked after the fetch so a list is never returned once the gate is off.
        checkCurrent()

        return Pair(selfIdentity.publicIdentity.id, friends)
    }

    /**
     * Opens the team with this friend. Without an open team or a pending publication,
     * one is created when [canCreate] allows it.
     */
    internal suspend fun openTeam(
        friendAccountId: String,
        canCreate: Boolean,
    ): ChatSync {
        val self = identity.requireBoundIdentity()
        val pair = linkFriend(friendAccountId)
        val selfBinding = pair.first
        val friendBinding = pair.second

        val relays = RelayClient(signalBase, self, ::checkCurrent, clock)
        // The first listed space that decodes as a team for these two bindings wins; spaces that
        // do not decode are skipped.
        val open = relays.listSpaces().firstNotNullOfOrNull { decoded ->
            TeamProtocol.tryDecodeTeamState(self, selfBinding, friendBinding, decoded)
        }

        val pending = cache.loadItem(friendAccountId)
        if (open != null) {
            val pendingTeam = pending?.get("publication")?.jsonObject?.get("team")
            // The pending entry is cleared only when its publication names this open team's id;
            // any other pending entry is kept.
            if (pending != null && pendingTeam == JsonPrimitive(open.teamId)) {
                cache.update(friendAccountId)
            }
            return ChatSync(this, friendAccountId, open, self, relays, null)
        }

        // With a pending entry already present, creation is skipped and the stored publication is
        // resumed instead.
        if (pending == null) {
            check(canCreate)

            val publication = TeamProtocol.createChannel(
                self,
                listOf(selfBinding, friendBinding),
                "direct",
                selfBinding.displayName,
                ChannelOptions.INSTANCE,
                ConstFunction(13),
                Transform { size -> TeamCrypto.randomBytes(size as Int) },
            )
            checkCurrent()
            // Stores the created rosters and publication as pending for this friend.
            synchronized(cache.session) {
                cache.checkState()
                val entry = buildJsonObject {
                    put("first", publication.firstRoster)
                    put("last", publication.lastRoster)
                    put("publication", publication.publication)
                }
                // Map plus replaces any earlier entry for this friend while keeping other friends'
                // entries.
                cache.savePending(JsonObject(cache.loadPending() + (friendAccountId to entry)))
            }
        }

        // Both the new and the resumed path read the entry back from the cache from here on.
        val intent = requireNotNull(cache.loadItem(friendAccountId))
        val teamPublication = intent.getValue("publication").jsonObject
        val teamId = teamPublication.getValue("team").jsonPrimitive.content
        val outgoing = buildJsonObject {
            put("closed", false)
            put("publication", teamPublication)
        }
        // The stored publication must still decode against the current bindings before anything is
        // sent to the relay.
        check(TeamProtocol.tryDecodeTeamState(self, selfBinding, friendBinding, outgoing) != null)

        val remote = try {
            relays.getUsage(teamId)
        } catch (e: RelayException) {
            // Only a 404 whose message is unknownTeam is recovered; every other error propagates.
            if (e.code != 404 || e.message != "unknownTeam") throw e

            // The relay does not know the team yet: open it there, then read it again.
            val accepted = api.createGrant(teamId, signalBase, userId, self.publicIdentity, CreateGrantReader) as CreateGrantSource
            checkCurrent()
            // The relay's acceptance is reconciled with the first stored roster before the usage
            // is read again.
            relays.createTeamV1(teamId, intent.getValue("first").jsonObject, accepted)
            relays.getUsage(teamId)
        }

        val last = intent.getValue("last").jsonObject
        val localVersion = last.getValue("version").jsonPrimitive.long
        val remoteVersion = remote.getValue("rosterVersion").jsonPrimitive.long
        if (remoteVersion == 1L) {
            // The relay still holds the initial roster; publish the local one.
            relays.putRoster(teamId, last)
        } else if (remoteVersion != localVersion) {
            // Example: a local version of 2 with a remote of 1 publishes the roster, a remote of 2
            // continues, and a remote of 3 lands here.
            Require.checkFailed("Check failed.")
        }

        // Bindings are fetched again so the check uses the friend's current devices just before
        // the space is written.
        val accepted = linkFriend(friendAccountId)
        val currentOutgoing = buildJsonObject {
            put("closed", false)
            put("publication", teamPublication)
        }
        check(TeamProtocol.tryDecodeTeamState(self, accepted.first, accepted.second, currentOutgoing) != null)
        relays.putSpace(teamId, teamPublication)
        // Refetched after the write; takeIf keeps only the space whose id is this team.
        val current = linkFriend(friendAccountId)
        val found = relays.listSpaces()
            .firstNotNullOfOrNull { created ->
                TeamProtocol.tryDecodeTeamState(self, current.first, current.second, created)
                    ?.takeIf { it.teamId == teamId }
            }
        checkCurrent()
        // Throws if the relay does not list the team, leaving the pending entry in place for a
        // retry.
        val snapshot = requireNotNull(found)
        // Reached only after the relay lists the team, so the pending entry is cleared here.
        cache.update(friendAccountId)
        return ChatSync(this, friendAccountId, snapshot, self, relays, null)
    }

    /** Joins an existing team from the given invite without creating one. */
    internal suspend fun joinTeam(
        friendAccountId: String,
        codec: Transform,
    ): ChatSync {
        // No relay call is made. The invite's snapshot must carry the friend's account id and hold
        // an identity equal to the local public identity.
        val self = identity.requireBoundIdentity()
        val snapshot = codec.transform(null) as EnvelopeState
        check(
            backgroundHealth.get() &&
                snapshot.teamId == friendAccountId &&
                snapshot.keys[self.publicIdentity.deviceId] == self.publicIdentity,
        )
        return ChatSync(this, friendAccountId, snapshot, self, RelayClient(signalBase, self, ::checkCurrent, clock), codec)
    }

    /** Adds a bot to the roster. */
    suspend fun addClassmate(persona: BotDefinition) {
        // The gate is checked both before and after the server call.
        checkCurrent()
        api.addLocalBot(persona)
        checkCurrent()
    }

    /** Fetches the bot catalog. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchBotCatalog(): List<SharedBotInfo> {
        // The catalog is returned only if the gate is still enabled after it arrives.
        return (api.send("GET", "/api/client/bot-catalog", viaAccounts = true, transform = { JsonMapper2(13).transform(it) }) as List<SharedBotInfo>)
            .also { checkCurrent() }
    }
}
