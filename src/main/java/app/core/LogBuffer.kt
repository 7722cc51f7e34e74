/*
 * Keeps one chat session's state in state flows and runs its loading work as coroutines in a child
 * scope. Loads go through launchJob, which marks the state as loading and hands EpochTask the
 * current epoch. resetState bumps that epoch and cancels jobs. setActive and maybeRetry decide
 * when to load, while setLoading and publishItems drive a separate item list.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogBuffer(
    val config: TeamRepository,
    scope: CoroutineScope,
    val dispatcher: CoroutineContext,
    val name: String?,
    val dataSource: ChatDataSource,
    val host: StateHolder2?,
    val source: MatchBlock?,
) {
    /**
     * The new Job is a child of the given scope's Job, so cancelling the parent stops this work,
     * while clear cancels only this child scope.
     */
    @JvmField val scope: CoroutineScope =
        CoroutineScope(scope.coroutineContext + Job(scope.coroutineContext[Job]))
    val queue = RequestQueue()
    @JvmField val stateFlow: MutableStateFlow<ChatUiState> = MutableStateFlow(ChatUiState())
    val state: StateFlow<ChatUiState> = stateFlow.asStateFlow()
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingFlow.asStateFlow()
    val itemsFlow: MutableStateFlow<List<Any?>> = MutableStateFlow(emptyList())
    val items: StateFlow<List<Any?>> = itemsFlow.asStateFlow()

    @JvmField var active = false
    // The same flag as a flow, which the root screen collects to know whether the logs are active.
    @JvmField val activeState = MutableStateFlow(false)
    /**
     * Increases on every resetState; launchJob passes the value current at launch to EpochTask.
     */
    @JvmField var epoch = 0L
    @JvmField var session: ChatSync? = null
    // The bot run that holds the state (ConversationSyncJob); only it may clear activeRequest.
    @JvmField var owner: Job? = null
    val generation: Long get() = epoch
    val chatSync: ChatSync? get() = session
    var messageCount = 0L

    /**
     * Tags each publishItems call; setLoading(false) bumps it too, so a publish still in flight is
     * dropped.
     */
    var requestCounter = 0L
    var loadingToggles = 0L
    var pendingJob: Job? = null
    var activeJob: Job? = null
    @JvmField var refreshJob: Job? = null

    fun reset() {
        resetState()
        stateFlow.update { it.copy(id = null, sessionText = null, loading = false, error = null) }
        maybeRetry()
    }

    fun currentItems(): List<Any?> {
        // Gives the host's items only when a host exists and is enabled; otherwise the result is
        // an empty list.
        var list: List<Any?>? = null
        var store = host
        if (store != null) {
            if (!store.isEnabled()) {
                store = null
            }
            if (store != null) {
                list = store.items()
            }
        }
        return list ?: emptyList()
    }

    // How OpenSessionJob ends the previous account's buffer.
    fun stop() = clear()

    fun clear() {
        active = false
        activeState.value = false
        resetState()
        // Cancelling the scope is final: launchJob then returns early because the scope is
        // inactive, so no further loads start.
        scope.cancel(null)
        stateFlow.value = ChatUiState()
    }

    fun appendLog(text: String) {
        val current = session ?: return
        // Text of exactly 8000 characters is still accepted; each accepted call takes the next
        // messageCount, so the third accepted call gets id 3.
        if (text.length > 8000) return
        val st = stateFlow.value
        if (st.loading) return
        val requestId = ++messageCount
        stateFlow.update { state ->
            state.copy(sessionText = state.sessionText?.copy(text = text))
        }
        scope.launch(block = TextUpdateTask(this, current, requestId, text, null))
    }

    fun load(sessionId: String, forced: Boolean) {
        if (!active) return
        val st = stateFlow.value
        if (st.loading) return
        resetState()
        stateFlow.update { state ->
            state.copy(
                id = sessionId,
                sessionText = if (state.id == sessionId) state.sessionText else null,
                error = null,
            )
        }
        launchJob(SessionLoadTask(this, sessionId, forced, null))
    }

    fun setActive(enabled: Boolean) {
        if (active == enabled) return
        active = enabled
        activeState.value = enabled
        if (enabled) {
            // A fixed name wins over the last loaded id; with neither, maybeRetry runs instead.
            val sessionId = name ?: stateFlow.value.id
            if (sessionId == null) {
                maybeRetry()
                return
            }
            load(sessionId, false)
        } else {
            resetState()
            stateFlow.update { it.copy(sessionText = null, loading = false) }
        }
    }

    suspend fun fetchItems(botConfig: BotConfig) {
        // Loading must be switched on, or check throws IllegalStateException.
        check(loadingFlow.value)
        withContext(dispatcher, BufferTask(this, botConfig, null, 19))
        publishItems()
    }

    fun maybeRetry() {
        val current = state
        if (active && !current.value.loading && current.value.id == null) {
            launchJob(RetryTask(this, null, 1))
        }
    }

    suspend fun publishItems() {
        val requestId = ++requestCounter
        try {
            val list = withContext(dispatcher, ItemsLoadTask(this, null, 1)) as List<Any?>
            // Two overlapping calls get ids 1 and 2; only the result of call 2 can be published,
            // and only while loading is still on.
            if (requestCounter == requestId && loadingFlow.value) {
                itemsFlow.value = list
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed load keeps the current items
        }
    }

    fun resetState() {
        epoch += 1L
        cancelJobs()
        stateFlow.update { it.copy(sessionResult = null) }
        pendingJob?.cancel(null)
        activeJob?.cancel(null)
        session = null
    }

    fun launchJob(block: suspend () -> Unit) {
        if (!active) return
        val flow = stateFlow
        // At most one load runs at a time: nothing starts while inactive, while loading, or after
        // clear.
        if (flow.value.loading) return
        val launchScope = scope
        if (!launchScope.isActive) return
        val currentEpoch = epoch
        flow.update { it.copy(loading = true, error = null) }
        activeJob = launchScope.launch(block = EpochTask(this, currentEpoch, block, null))
    }

    fun setLoading(value: Boolean) {
        loadingToggles += 1L
        loadingFlow.value = value
        if (!value) {
            // Bumping the counter makes any publishItems in flight discard its result before the
            // items are wiped.
            requestCounter += 1L
            itemsFlow.value = emptyList()
            resetState()
            stateFlow.value = ChatUiState()
        }
    }

    fun cancelJobs() {
        refreshJob?.cancel(null)
        refreshJob = null
        stateFlow.update { it.copy(refreshResult = null) }
    }
}
