/*
 * The collaboration session of one signed-in account, as OpenSessionJob builds it once the relay
 * data is loaded: its group threads, roster and history (also read as invites) syncs, the team
 * channel, the scope and dispatcher its work runs on, its search store (also read as searchStore)
 * and the session's settings. view (also read as state) is what the team screen shows of it, and
 * refresh reloads it: the friends, the relay's group spaces, the owned and joined teams and the
 * selected one, each load tagged with loadVersion so that only the latest publishes. execute runs
 * one operation of the team screen at a time (session.current, until it ends or cancel stops it)
 * and reloads afterwards; its service (the roster) makes the new group spaces. stop ends the
 * session, after which the caller cancels its search store and scope.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

class ApiClient(
    @JvmField val threads: GroupManager,
    @JvmField val roster: RosterRepository,
    @JvmField val history: InviteSync,
    @JvmField val channel: TeamRepository,
    owner: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val search: SearchStore,
    @JvmField val settings: StateHolder2,
) : RecordRepository {
    /** Its own scope under the owner's Job, which the caller cancels after stop, leaving the owner's. */
    @JvmField val scope = CoroutineScope(owner.coroutineContext + SupervisorJob(owner.coroutineContext[Job]))

    @JvmField
    val view: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    val searchStore: SearchStore get() = search

    /** The group spaces a new group is made in (the groups form's create). */
    override val service: RecordEdits get() = roster

    val invites: InviteSync get() = history

    val state: MutableStateFlow<ViewState> get() = view

    /** Moves on with every refresh; a load publishes only while its version is still this one. */
    @Volatile
    var loadVersion: Long = 0L
        private set

    /** Reloads what the team screen shows, keeping the selected team. */
    fun refresh() = load(false) { null }

    /** Shows the team or group [key]: a load that selects it. */
    fun select(key: String) = load(false) { key }

    /** Issues an invite to the owned team [key]; the forced load shows its token as the invite bearer. */
    fun invite(key: String) = load(true) { threads.invite(key) }

    private fun load(forced: Boolean, source: suspend () -> String?) {
        if (stopped) return
        val version = ++loadVersion
        view.update { it.copy(loading = true) }
        scope.launch { PageLoadCoroutine(this@ApiClient, forced, version, source).run() }
    }

    /** The retry the screen offers after a failed load: a refresh. */
    fun retry() = refresh()

    /** The operation running now, if any. */
    class Operations {
        @Volatile
        @JvmField
        var current: Job? = null
    }

    @JvmField
    val session = Operations()

    /**
     * Runs [request] unless another operation is still running and [force] is false; a forced
     * one replaces it. A failure shows as a sync failure, and the screen reloads after it ends.
     */
    fun execute(request: suspend () -> Any?, force: Boolean) {
        if (stopped) return
        val running = session.current
        if (running != null && running.isActive) {
            if (!force) return
            running.cancel()
        }
        view.update { it.copy(loading = true, hasError = false) }
        session.current = scope.launch(dispatcher) {
            try {
                request()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                view.update { it.copy(loading = false, hasError = true) }
                return@launch
            }
            refresh()
        }
    }

    /** Stops the running operation; the screen stays as it was. */
    fun cancel() {
        session.current?.cancel()
        session.current = null
        view.update { it.copy(loading = false) }
    }

    /** This device's identity id and the account's friends. */
    suspend fun loadSource(): Pair<String, List<ChatItem>> = channel.loadFriends()

    /** Pins the roster's next new direct team (the result only matters by failing). */
    @Suppress("UNCHECKED_CAST")
    suspend fun preload(): List<ChatItem> = SuspendFetcher(this, 0)() as List<ChatItem>

    /** The group spaces the relay lists for this device. */
    suspend fun loadResponses(): List<ApiResponse> = roster.listGroups()

    /** The teams this account owns. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadPages(): List<PageItem> = SuspendFetcher(this, 1)() as List<PageItem>

    /** The teams this device joined, each with its state when it could be replayed. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadKeyedItems(): List<KeyedItem> = SuspendFetcher(this, 2)() as List<KeyedItem>

    private fun owns(id: String): Boolean = (threads.stateStore.read()[id] as? JsonObject)?.containsKey("owned") == true

    /** The team [id] as its sync keeps it: owned, joined, or a group space at the relay. */
    suspend fun loadPage(id: String): List<PageItem> = listOf(
        when {
            owns(id) -> threads.refresh(id)
            id in history.teams() -> history.refresh(id)
            else -> roster.findTeam(id)
        }
    )

    /** Whether the team [id] can be worked on from this device: one it owns or joined. */
    suspend fun checkPage(id: String): List<Boolean> = listOf(owns(id) || id in history.teams())

    @Volatile
    var stopped: Boolean = false
        private set

    /** Ends the session: the view no longer shows it as ready or busy. */
    fun stop() {
        stopped = true
        view.value = ViewState()
    }

    // The screen's disposal (TaskDispatch): its operation ends and the view is cleared, while the
    // session stays open for the next time the screen shows it.
    fun disconnect() {
        cancel()
        view.value = ViewState()
    }

    // The screen's start, before that disposal is set up (SwitchFunction's effect): a load.
    fun prepare() = refresh()

    // The social client's path checks under the names the people store's requests use.
    companion object {
        /** Server-made ids (requests, bindings) are 22-character tokens. */
        @JvmField
        val segmentPattern: Regex = SocialApi.TOKEN_PATTERN

        /** The empty object "{}" sent as the body of bodiless calls. */
        @JvmField
        val emptyBody = SocialApi.json

        @JvmStatic
        fun requireSegment(segment: String, pattern: Regex) = SocialApi.requireMatch(segment, pattern)

        /** A username as a path segment: trimmed, lower-cased and checked. */
        @JvmStatic
        fun encodeSegment(username: String): String = SocialApi.normalizeUsername(username)
    }
}

/** OpenSessionJob's name for building the session. */
typealias CollabSession = ApiClient

/** The team screen's state under the name a page load builds it by. */
typealias PageUiState = ViewState

fun ViewState.copy(loading: Boolean = this.loading, hasError: Boolean = this.hasError): ViewState = withFlags(loading, hasError)

/** The clock a page load stamps its result with. */
object Timestamps {
    @JvmField
    val current = ClockSource.NOW
}
