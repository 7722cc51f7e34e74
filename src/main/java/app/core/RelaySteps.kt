/*
 * What OpenSessionJob hands the relay hub (ChannelSync) and the team search (SearchStore), built
 * over the relay triple (the owned teams' index, the collaboration groups document that holds the
 * joined teams, the channel record store) and the three team syncs: where a team's events are
 * loaded from, the team's authority and whether a direct channel may be made in it, the direct
 * channel's creation, the resync of every team the account can see, the answer to a task and the
 * search's view of the pending commit.
 */
package app.core

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

typealias RelayTriple = Triple<ThreadIndex, UserRoster, RelayOptions>

/** Whether the owned teams' index holds [team] as one this account owns. */
private fun RelayTriple.owns(team: String): Boolean = (first.read()[team] as? JsonObject)?.containsKey("owned") == true

/**
 * Loads a team wherever the account keeps it: an owned team is synced through its group manager,
 * a joined one replayed through its history, any other read from its direct publication.
 */
class SyncBundle(
    private val triple: RelayTriple,
    private val threads: GroupManager,
    private val history: InviteSync,
    private val roster: RosterRepository,
) : GroupStateSource {
    override suspend fun load(team: String): PageItem = when {
        triple.owns(team) -> threads.refresh(team)
        team in history.teams() -> history.refresh(team)
        else -> roster.findTeam(team)
    }
}

/**
 * Kind 0 gives a team's authority id (held by owned teams registered with protocol 2 and by joined
 * teams that stored one), kind 1 whether this device may create a direct channel in the team: only
 * in a joined team, where the history posts the channel.
 */
class CollabHook<R>(private val triple: RelayTriple, private val kind: Int) : (String) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(team: String): R = when (kind) {
        0 -> {
            val state = (triple.first.read()[team] as? JsonObject) ?: triple.second.joinedTeams()[team]
            state?.get("authority")?.jsonPrimitive?.content
        }
        else -> team in triple.second.joinedTeams()
    } as R
}

/** Creates a direct channel for ChannelSync through the joined team's history. */
class CollabStep(
    private val triple: RelayTriple,
    private val history: InviteSync,
    private val roster: RosterRepository,
    completion: Any?,
) : suspend (String, String, String, Map<String, String>) -> Unit {
    override suspend fun invoke(team: String, target: String, channelId: String, heads: Map<String, String>) {
        check(team in triple.second.joinedTeams())
        history.createDirectChannel(team, target, channelId, heads)
    }
}

/**
 * The search's remote source: every team the account can see, keyed by this device's identity id
 * (AttachmentSyncJob). The search calls it from its load coroutine and waits for it.
 */
class ResyncStep(
    private val pending: CollabOp,
    private val threads: GroupManager,
    private val history: InviteSync,
    private val roster: RosterRepository,
    completion: Any?,
) : Transform {
    override fun transform(input: Any?): Any {
        val result = runBlocking { AttachmentSyncJob(pending, roster, threads, history).run() }
        return Pair(result.key, result.pages)
    }
}

/** A snapshot of what the account keeps per team id. */
fun interface SnapshotSource {
    fun snapshot(): Map<String, JsonElement>
}

class StoreHolder(@JvmField val source: SnapshotSource)

/**
 * The answer to a task assigned to this account, sent through whichever sync keeps its team: the
 * owned and joined teams are looked up in the triple's index and groups document.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ReplayStep(
    triple: RelayTriple,
    threads: GroupManager,
    history: InviteSync,
    roster: RosterRepository,
    completion: Any?,
): RequestSuspendLambda = requestAction(
    StoreHolder { triple.first.read() + triple.second.joinedTeams() },
    roster, threads, history,
)

/**
 * The search's view of the relay hub for one account: which teams wait on this user's decision,
 * and the commit prepared for confirmation, whose expiry bounds the decision proofs.
 */
class RelayBinding(
    private val server: String,
    private val userId: String,
    private val records: RelayOptions,
    private val session: () -> PendingCommit?,
    private val client: (LocalDevice, GroupState) -> RelayClient,
    private val fence: () -> Unit,
    private val api: SocialApi,
) {
    /** A team is relevant when a task there is assigned to [userId] and still awaits its answer. */
    @Suppress("UNCHECKED_CAST")
    fun isRelevant(userId: String, team: PageItem): Boolean? =
        (team.tasks as List<BoardTask>).any { it.assignee == userId && it.acceptance == "pending" }

    /** Rows are not cached per team: the search builds them from the team's tasks. */
    fun loadRows(team: PageItem, userId: String): List<ActivityRow>? = null

    /** The commit prepared for confirmation, by id; empty when none is prepared. */
    val tasks: Map<String, PendingCommit>
        get() = session()?.let { mapOf(it.id to it) } ?: emptyMap()
}

/** The relay client ChannelSync signs with for a device and team (RelayBinding's client). */
fun ChannelSync.client(device: LocalDevice, state: GroupState): RelayClient = relayFor(device, state)
