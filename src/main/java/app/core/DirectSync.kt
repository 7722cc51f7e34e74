/*
 * The two owners that DirectSyncTask runs its version-tagged jobs for: a direct chat's view model,
 * whose history follows the account's room in the repository, and a search view model, whose state
 * takes the result of the latest query. A job whose version is no longer current leaves the state
 * alone.
 */
package app.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Where a direct chat's history comes from: the room history of one account, as it changes. */
fun interface DirectRoomRepository {
    fun observe(accountId: String): Flow<Any?>
}

class DirectSyncSource(@JvmField val repository: DirectRoomRepository, @JvmField val account: AccountInfo2)

data class DirectSyncState(
    @JvmField val history: Any? = null,
    @JvmField val errorMessageRes: Int? = null,
    @JvmField val isSyncing: Boolean = false,
)

class ChatViewModel {
    @JvmField
    val state = MutableStateFlow(DirectSyncState())

    /** Bumped by every new sync, so the jobs of older ones can tell they are stale. */
    @JvmField
    var syncVersion = 0L

    @JvmField
    var pendingSync: Job? = null

    fun endSync() {
        syncVersion += 1L
    }
}

/** Takes each history the repository gives into the view model while its sync is current. */
class SyncCollector(
    private val viewModel: ChatViewModel,
    private val version: Long,
    private val source: DirectSyncSource,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (version == viewModel.syncVersion) {
            viewModel.state.update { it.copy(history = value, errorMessageRes = null, isSyncing = false) }
        }
    }
}

data class SearchState(
    @JvmField val query: String = "",
    @JvmField val results: List<Any?> = emptyList(),
    @JvmField val loading: Boolean = false,
)

class SearchViewModel(
    @JvmField val ioContext: CoroutineContext,
    @JvmField val searcher: suspend (String) -> List<Any?>,
) {
    @JvmField
    val state = MutableStateFlow(SearchState())

    @JvmField
    val active = AtomicBoolean(true)

    @JvmField
    var closed = false

    @JvmField
    var requestVersion = 0L
}

/** The search itself, run on the view model's IO context. */
class SearchCall(
    private val owner: SearchViewModel,
    private val query: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> SearchState {
    override suspend fun invoke(scope: CoroutineScope): SearchState = SearchState(query, owner.searcher(query), false)
}
