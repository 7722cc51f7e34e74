/*
 * Keeps a TeamActivityState in a StateFlow and runs loads on a scope built from the owner's
 * context. load and reloadPersonal both go through startLoad, which marks the state as loading,
 * takes a new version token and launches search; the result is published only if that token is
 * still current. search either looks up records, groups and pending by query text, or collects
 * rows from remote teams and falls back to the caller's state when that fails. reset moves the
 * version on, cancels both jobs and clears the state.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext
import java.util.UUID

class SearchStore(
    owner: CoroutineScope,
    private val context: CoroutineContext,
    private val cache: TaskStore?,
    private val repository: ChannelSync?,
    private val remoteSource: Transform,
    private val localSource: RequestSuspendLambda?,
    private val filter: RelayBinding?,
    db: Supplier2
) {
    /**
     * The SupervisorJob is parented to the owner's Job, so cancelling the owner ends this scope,
     * while a failing child does not cancel its siblings.
     */
    val scope = CoroutineScope(owner.coroutineContext + SupervisorJob(owner.coroutineContext[Job]))
    @JvmField
    internal val stateFlow = MutableStateFlow(TeamActivityState())
    val stateHolder: StateFlow<TeamActivityState> = stateFlow.asStateFlow()
    internal val state get() = stateFlow
    internal val dispatcher get() = context

    @JvmField
    internal var searchJob: Job? = null
    private var prefetchJob: Job? = null

    private val taggedHolder = TaggedHolder(cache)
    /**
     * Every startLoad and reset increments this value, and a launched load publishes only when its
     * token still equals it.
     */
    internal var version: Long = 0L
    private var query: String? = null

    /**
     * Throws IllegalArgumentException when repository is null, and every lookup in this class goes
     * through it.
     */
    fun state(): ChannelSync =
        requireNotNull(repository)

    fun load(request: SearchRequest) {
        query = request.query
        startLoad(false) { current ->
            search(request.query, request.filter, currentAssignments = current)
        }
    }

    // How the to-do filter and paging actions start a load.
    fun runLoad(force: Boolean, block: suspend (TeamActivityState) -> TeamActivityState) = startLoad(force, block)

    private fun startLoad(force: Boolean, block: suspend (TeamActivityState) -> TeamActivityState) {
        if (!scope.isActive) return
        // A call made while a load is running is dropped, not queued.
        if (stateFlow.value.loading) return
        val current = stateFlow.value
        // For example, if version is 3, this load's token is 4; if reset then moves version to 5,
        // this load's result is discarded.
        val token = ++version
        stateFlow.value = current.copy(loading = true, refreshing = force)
        searchJob = scope.launch {
            val next = try {
                block(current)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                current.copy(failed = true)
            }
            // A newer load or a reset supersedes this result.
            if (token == version) stateFlow.value = next
        }
    }

    fun startPrefetch() {
        val current = prefetchJob
        // Only one prefetch runs at a time, and a launched prefetch does nothing while query is
        // null.
        if (current != null && current.isActive) return
        prefetchJob = scope.launch {
            val text = query ?: return@launch
            prefetch(text)
        }
    }

    suspend fun prefetch(query: String) {
        try {
            withContext<Unit>(context) {
                state().parseRecords(query)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that reset's cancel stops the job, instead of being
            // reported as a failure.
            throw e
        } catch (e: Exception) {
            stateFlow.update { it.copy(failed = true) }
        }
    }

    /**
     * Each lookup runs only if the one before it found nothing: findGroups only when there are no
     * records, and findPending only when there are no groups.
     */
    suspend fun hasMatches(query: String): Boolean = run {
        val records = state().parseRecords(query)
        if (records.isNotEmpty()) true
        else {
            val groups = state().findGroups(query)
            if (groups.isNotEmpty()) true
            else state().findPending(query) != null
        }
    }

    suspend fun search(
        query: String?,
        filter: ActivityFilter,
        previous: TeamActivityState? = null,
        currentAssignments: TeamActivityState? = null
    ): TeamActivityState {
        // A non-null query skips the filter and the remote path entirely, so previous and
        // currentAssignments are ignored.
        if (query != null) {
            val records = state().parseRecords(query)
            val groups = state().findGroups(query)
            val pending = state().findPending(query)
            return TeamActivityState(
                groups = groups,
                records = records,
                loaded = true,
                pending = pending,
                lastUpdatedMillis = ClockSource.NOW.get()
            )
        }

        var local: List<ActivityRow> = emptyList()
        var localDecisionTeams: Set<String> = emptySet()
        var failed = false

        if (filter != ActivityFilter.PERSONAL) {
            try {
                val (userId, teams) = remoteSource.transform(null) as Pair<String, List<PageItem>>
                // If filter is null, isRelevant yields null, which is not true, so no team counts
                // as relevant. Relevant teams only decide decisionTeams, and rows are collected
                // from every team.
                val relevant = teams.filter { this.filter?.isRelevant(userId, it) == true }
                val teamIds = relevant.mapTo(LinkedHashSet()) { it.id }
                val collected = ArrayList<ActivityRow>()
                for (team in teams) {
                    // Cached rows from filter take precedence; otherwise the rows are this user's
                    // members that have an assignment.
                    val cached = this.filter?.loadRows(team, userId)
                    collected.addAll(
                        cached ?: (team.tasks as List<BoardTask>)
                            .filter { it.assignee == userId && it.assignment != null }
                            .map { ActivityRow(team, it, null) }
                    )
                }
                local = collected
                localDecisionTeams = teamIds
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Remote lookup failures fall back to the last known state.
                failed = true
                // Each fallback field is copied only when currentAssignments supplies it.
                currentAssignments?.decisionTeams?.let { localDecisionTeams = it as Set<String> }
                currentAssignments?.channels?.let { local = it as List<ActivityRow> }
            }
        }

        val state = buildState(filter, local, previous)
        // The expiry is null when there are no decision teams, is carried over on failure, and
        // otherwise is the earliest expiresAt among filter's tasks; that is null if there is no
        // filter or no tasks.
        val localProofExpiry = run {
            if (localDecisionTeams.isEmpty()) null
            else if (failed) currentAssignments?.proofExpiry
            else this.filter?.tasks?.values?.minOfOrNull { it.expiresAt }
        }
        // On failure the previous timestamp is kept, so the state does not look freshly updated.
        return state.copy(
            failed = failed,
            decisionTeams = localDecisionTeams,
            proofExpiry = localProofExpiry,
            lastUpdatedMillis = if (failed) currentAssignments?.lastUpdatedMillis else ClockSource.NOW.get()
        )
    }

    /**
     * A change to the personal list, committed to its task store (cache) under a new operation key
     * whose hash is the change's digest: ActionTask2 26's "todos.delete" names the row by its id
     * and the revision it is at, and create adds a row (TaskEdit). A refusal is the state's
     * personalError; the list is loaded again after either.
     */
    fun dispatch(action: BaseException) = commit { digest ->
        if (action is TaggedException && action.id == "todos.delete") TaggedException(action.revision, action.digest, digest) else action
    }

    /** A new personal item: its title, note and due time (epoch milliseconds, or null). */
    fun create(title: String, note: String, dueUtcMs: Long?) = commit { digest -> TaskEdit(null, null, digest, title, note, dueUtcMs) }

    private fun commit(change: (String) -> BaseException) {
        val tasks = requireNotNull(cache)
        startLoad(true) { current ->
            val key = UUID.randomUUID().toString()
            val digest = TeamProtocol.sha256Base64(key.toByteArray())
            val error = try {
                withContext(context) { tasks.commit(key, change(digest)) }
                null
            } catch (e: CancellationError) {
                e.error
            }
            TeamActivityState.`copy$default`(search(query, current.filter, currentAssignments = current), null, false, false, false, null,
                null, null, error, null, null, 0x7fff_ffff and 32768.inv())
        }
    }

    /**
     * A to-do card's answer (accepted, declined with its reason, or done) to a listed task, sent
     * through the team's own sync (localSource, ReplayStep); the list is loaded again after it.
     */
    fun respond(entry: ActivityRow, response: String, reason: String?) {
        val answer = requireNotNull(localSource)
        val kind = when (response) {
            "accepted" -> InviteResponse.ACCEPT
            "declined" -> InviteResponse.DECLINE
            else -> InviteResponse.DONE
        }
        startLoad(true) { current ->
            answer(entry, kind, reason.orEmpty())
            search(query, current.filter, currentAssignments = current)
        }
    }

    fun reloadPersonal() {
        startLoad(true) { current ->
            search(query, ActivityFilter.PERSONAL, currentAssignments = current)
        }
    }

    /** The team list's refresh: the shown query and filter loaded again. */
    fun refresh() {
        startLoad(true) { current ->
            search(query, current.filter, currentAssignments = current)
        }
    }

    // How OpenSessionJob ends the previous session's search, before cancelling its scope.
    fun stop() = reset()

    // reset as the screen's disposal (TaskDispatch) calls it.
    fun clear() = reset()

    fun reset() {
        // The version is incremented first, so a block that finishes despite the cancel cannot
        // overwrite the cleared state.
        version += 1L
        prefetchJob?.cancel()
        searchJob?.cancel()
        stateFlow.value = TeamActivityState()
        query = null
    }

    private fun buildState(
        filter: ActivityFilter,
        records: List<ActivityRow>,
        baseline: TeamActivityState?
    ): TeamActivityState = run {
        var built = taggedHolder.buildRows(
            filter = filter,
            records = records,
            baseline = baseline?.next
        )
        val injected = built.injectedIds
        // When the first build reports injectedIds, the rows are rebuilt with those ids as the
        // baseline.
        if (injected != null) {
            built = taggedHolder.buildRows(
                filter = filter,
                records = records,
                baseline = injected
            )
        }
        // New rows are appended to the baseline's rows only when the baseline had assignments and
        // nothing was injected; otherwise only the built rows are kept.
        val rows = if (injected != null || baseline?.next == null) built.rows
        else baseline.rows + built.rows
        TeamActivityState(
            rows = rows,
            channels = records.associateBy { it.key },
            filter = filter,
            assignments = built.assignments,
            loaded = true
        )
    }
}
