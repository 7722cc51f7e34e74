/*
 * Keeps two observable states: a people list built by refresh and a search result built by search,
 * each exposed through StateHolder3. A refresh loads the profile and session info from source,
 * then fetches three lists from api and publishes one combined PeopleState. A search publishes
 * whatever api.search returns. The counters generation and version let a newer search, a newer
 * refresh, cancelSearch or close make a result that is still in flight get dropped. Calls do
 * nothing once the store is closed, when gate() is false, or when the scope is no longer active.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class FriendsStore(
    private val userId: String,
    val api: SocialApi,
    internal val source: CollabOp,
    val gate: EnabledGate,
    private val scope: CoroutineScope,
    val context: CoroutineContext,
) {

    private val mutableState = MutableStateFlow(
        PeopleState()
    )
    @JvmField val state = StateHolder3(
        mutableState
    )
    // The people state as the app's content collects it.
    @JvmField
    val people: StateFlow<PeopleState> = mutableState

    private val mutableDetail = MutableStateFlow(
        CompanyStatus()
    )
    @JvmField val detail = StateHolder3(
        mutableDetail
    )

    // Bumped on every search so that a newer search supersedes an older one.
    var generation = 0L

    // Bumped on every refresh so that a newer refresh supersedes an older one.
    var version = 0L
        private set

    private var pendingJob: Job? = null
    private var refreshJob: Job? = null

    var closed = false
        private set


    /**
     * Runs the action (an account change such as blocking someone) inside the launched job, then
     * loads the lists anew; a failing action publishes nothing.
     */
    fun refresh(action: suspend () -> Unit) {
        update {
            action()
            fetchAll()
        }
    }

    // The people screens' other name for refresh.
    fun launchUpdate(action: suspend () -> Unit) = refresh(action)

    // Binds this device to the account, then reloads.
    fun enrol() = refresh { source.bindOrRetry() }

    // Unbinds one of the account's devices, then reloads.
    fun unbind(binding: DeviceBinding) = refresh { source.unbind(binding) }


    fun search(query: String?) {
        if (closed || !gate()) return
        if (!scope.isActive) return

        // If search A takes 1 and search B takes 2 before A's reply arrives, A finds generation at
        // 2 and its result is discarded.
        val sequence = ++generation

        pendingJob?.cancel()

        mutableDetail.value = CompanyStatus(message = null)

        pendingJob = scope.launch {
            val result = api.search(query)
            if (sequence == generation) {
                mutableDetail.value = result
            }
        }
    }

    fun cancelSearch() {
        generation++

        pendingJob?.cancel()

        mutableDetail.value = CompanyStatus()
    }

    // How OpenSessionJob ends the previous account's tracker.
    fun stop() = close()

    fun close() {
        closed = true

        // A refresh still running now fails its version check and cannot overwrite the reset state
        // set below.
        version++

        cancelSearch()

        refreshJob?.cancel()

        mutableState.value = PeopleState()
    }

    internal suspend fun fetchAll(): PeopleState {
        val (profile, info) = source.load()
        // Throws IllegalStateException, and nothing is published, if the loaded profile belongs to
        // another user or the gate has closed in the meantime.
        check(profile.id == userId && gate())

        // The three lists are fetched one after another, in this order.
        val friends = api.fetchList("/friends", api::parseFriends)
        val requests = api.fetchList("/requests", api::parseRequests)
        val blocks = api.fetchList("/blocks", api::parseBlocks)

        return PeopleState(
            profile = profile,
            friends = friends,
            requests = requests,
            blocks = blocks,
            message = null,
            lastSyncAt = Clock(),
        ).withSessionInfo(info)
    }

    private fun PeopleState.withSessionInfo(info: SessionInfo): PeopleState {
        return copy(
            entries = info.entries,
            badgeLabel = info.badge?.label,
            summary = info.summary,
        )
    }





    fun update(
        task: suspend (PeopleState) -> PeopleState,
    ) {
        val current = mutableState.value

        // Skipping while current.isRefreshing allows only one refresh at a time.
        if (
            closed ||
            !gate() ||
            !scope.isActive ||
            current.isRefreshing
        ) {
            return
        }

        val sequence = ++version

        // The flag is set before launching so that a second call made now returns early.
        mutableState.value = current.copy(isRefreshing = true, error = null)

        // The task receives the snapshot taken before isRefreshing was set; the guarded load
        // (RequestCoroutine 4) publishes its result or its error and clears the flag.
        refreshJob = scope.launch {
            RequestCoroutine(4, this@FriendsStore, current, sequence, task).invoke(this)
        }
    }
}
