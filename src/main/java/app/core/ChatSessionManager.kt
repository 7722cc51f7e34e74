/*
 * The remote-desktop gateway session that the gateway screen shows: it connects to the gateway
 * through a SessionApi, lists its sessions, keeps the selected session's draft (saved in the
 * gateway's store) and publishes everything as one GatewayState. Every connect bumps connectEpoch;
 * work launched under an older epoch finds it changed and drops its result. Jobs launched for the
 * current connection are tracked in pendingJobs and leave it when they complete.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.net.URI

class ChatSessionManager(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineContext,
    // The gateway's address and token; its local store keeps the drafts.
    @JvmField val store: GatewayStore,
) : GatewayViewModel(StateHolder3(MutableStateFlow(GatewayState(null, null, false, false, 7)))) {
    // The one state, under the names its readers and writers use.
    @JvmField val stateFlow: StateCell<GatewayState> = uiState
    @JvmField val state: StateHolder3<GatewayState> = uiState
    @JvmField val stateReader: StateHolder3<GatewayState> = uiState
    @JvmField val publicState: StateHolder3<GatewayState> = uiState

    @JvmField val repository: GatewayStore = store
    // The open account's session, set when the account opens.
    @JvmField var session: Any? = null
    @JvmField var api: SessionApi? = null
    @JvmField var endpoint: HttpRequestClient? = null
    @JvmField var credentials: (() -> TokenInfo?)? = null
    @JvmField var connectEpoch = 0
    @JvmField var generation = 0
    @JvmField var attachSeq = 0
    @JvmField var decisionEpoch = 0
    @JvmField var reconnectAttempts = 0
    @JvmField var syncedSessionId: String? = null
    @JvmField val syncMutex = Mutex()
    @JvmField val drafts = LinkedHashMap<String, DraftEntry>()
    @JvmField val sentDrafts: MutableMap<String, DraftEntry> = LinkedHashMap()
    // Sessions whose last send has not been confirmed yet.
    @JvmField val uncertainIds: MutableSet<String> = LinkedHashSet()
    // Approvals a decision is being submitted for (the decision job clears its own as pendingKeys).
    @JvmField val seenIds: MutableSet<String> = LinkedHashSet()
    @JvmField val pendingKeys: MutableSet<String> = seenIds
    @JvmField val pendingJobs: MutableSet<Job> = LinkedHashSet()
    // The selected session's event stream.
    @JvmField var streamJob: Job? = null
    // What the reconnect job waits through.
    @JvmField val environment = this

    val epoch: Int get() = connectEpoch
    val activeSession: SelectedSession? get() = stateFlow.value.sessionId?.let { SelectedSession(it) }

    fun isConnected(): Boolean = api != null && stateFlow.value.phase == GatewayPhase.CONNECTED

    fun canReconnect(): Boolean = endpoint != null && credentials != null

    private inline fun update(change: (GatewayState) -> GatewayState) {
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, change(current))) return
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(block: Any): Job = scope.launch(dispatcher, block = block as suspend CoroutineScope.() -> Unit)

    fun launchTracked(jobs: MutableSet<Job>, block: Any): Job {
        val job = launch(block)
        synchronized(jobs) { jobs.add(job) }
        job.invokeOnCompletion { ActionHandler2(24, jobs, job).transform(it) }
        return job
    }

    /** Connects to the gateway at the typed [address] as the open account, with the account's token. */
    fun open(address: String) {
        val account = session as? GatewayAccount ?: return
        scope.launch(dispatcher) {
            try {
                val uri = URI(if (address.contains("://")) address else "http://$address")
                val token = account.token()
                start(HttpRequestClient(uri, DefaultValueProvider(25).invoke() as ApiClient2)) { token }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    /** Connects to the gateway at [address] with the token [tokens] gives; an older connect is dropped. */
    fun start(address: HttpRequestClient, tokens: () -> TokenInfo?) {
        endpoint = address
        credentials = tokens
        reconnectAttempts = 0
        val connecting = ++connectEpoch
        api = null
        streamJob?.cancel()
        // Another gateway starts from its host alone; the same one keeps its session and drafts.
        val host = address.uri.authority ?: address.uri.toString()
        update { if (it.host != host) GatewayState(host, null, false, false, 256)
            else GatewayState.copy(it, GatewayPhase.CONNECTING, PresenceState.CONNECTING, null, null, 0, null, null, null, 0, null, null, null, false, false, false, 0L, 0L, null, null, false, null, 0, 16777210) }
        scope.launch(dispatcher) {
            try {
                connect(address, tokens, connecting)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (connecting == connectEpoch) fail(e)
            }
        }
    }

    suspend fun connect(address: HttpRequestClient, tokens: () -> TokenInfo?, epoch: Int) {
        val connecting = SessionApi(address, tokens)
        val sessions = withContext(dispatcher) { connecting.listSessions() }
        if (epoch != connectEpoch) return
        api = connecting
        reconnectAttempts = 0
        update { GatewayState.copy(it, GatewayPhase.CONNECTED, PresenceState.ONLINE, null, null, 0, null, null, null, 0, sessions, null, null, false, false, false, 0L, 0L, null, null, false, null, 0, 16776058) }
        // A selected session whose stream stopped with the token follows its events again.
        if (syncedSessionId == null) stateFlow.value.sessionId?.let { subscribe(it) }
    }

    /** Forgets the previous account's gateway: its connection, session and drafts. */
    fun reset() {
        connectEpoch++
        streamJob?.cancel()
        session = null
        api = null
        endpoint = null
        credentials = null
        syncedSessionId = null
        drafts.clear()
        sentDrafts.clear()
        stateFlow.value = GatewayState(null, null, false, false, 7)
    }

    /** Forgets the gateway (its connection, session and drafts) and keeps the account. */
    fun remove() {
        val account = session
        reset()
        session = account
    }

    /** Connects to the address stored for its account, with the account's token for it. */
    fun restore() {
        val account = store.storedAccount() ?: return
        val address = store.address(account) ?: return
        if (store.find(account) == null) return
        start(HttpRequestClient(address, DefaultValueProvider(25).invoke() as ApiClient2)) { store.find(account)?.accessToken }
    }

    /** Starts over with the address and token last connected with. */
    fun reconnect() {
        val address = endpoint ?: return
        val tokens = credentials ?: return
        start(address, tokens)
    }

    /** Tries the connection again in the background, unless a newer connect has begun. */
    fun scheduleRetry(epoch: Int) {
        scope.launch(dispatcher) { ReconnectJob(epoch, this@ChatSessionManager).run(this) }
    }

    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /** Marks the connection lost after [error]. */
    fun fail(error: Exception) {
        api = null
        generation++
        update { GatewayState.copy(it, GatewayPhase.OFFLINE, PresenceState.OFFLINE, null, null, 0, null, error.message, null, 0, null, null, null, false, false, false, 0L, 0L, null, null, false, null, 0, 16777082) }
    }

    /** A failed request: the activity shows the error with its message. */
    fun reportError(error: Exception) {
        update { GatewayState.copy(it, null, null, DecisionStatus.ERROR, null, 0, null, error.message, null, 0, null, null, null, false, false, false, 0L, 0L, null, null, false, null, 0, 16777079) }
    }

    /**
     * Selects [sessionId] (listed from now on) and shows its saved draft, and follows its events
     * from the start: each message joins the session's messages.
     */
    fun subscribe(sessionId: String) {
        syncedSessionId = sessionId
        val attaching = ++attachSeq
        val draft = drafts[sessionId]?.text ?: (store.prefs.getString(DRAFT_KEY + sessionId) ?: "")
        update { GatewayState.copy(it, null, null, DecisionStatus.IDLE, null, 0, null, null, null, 0,
            if (sessionId in it.sessions) it.sessions else it.sessions + sessionId, sessionId, draft, false, false, false, 0L, 0L,
            emptyList<ChatMessage>(), null, false, null, 0, 16507895) }
        streamJob?.cancel()
        val events = api ?: return
        val epoch = connectEpoch
        streamJob = scope.launch(dispatcher) {
            try {
                events.streamSession(sessionId, 0L).collect { if (epoch == connectEpoch && attaching == attachSeq) handleEvent(it.message, null) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (epoch == connectEpoch && attaching == attachSeq) reportError(e)
            }
        }
    }

    // The continuation frames of the first commit call these two as they resume; neither waits.
    fun doAttach(sessionId: String?, continuation: Continuation<*>?): Any? {
        if (sessionId != null) subscribe(sessionId)
        return UnitValue.INSTANCE
    }

    /** A message the gateway sent for the selected session joins its messages. */
    fun handleEvent(event: Any?, continuation: Continuation<*>?): Any? {
        if (event is ChatMessage) {
            update { GatewayState.copy(it, null, null, null, null, 0, null, null, null, 0, null, null, null, false, false, false, 0L, 0L, it.messages + event, null, false, null, 0, 16515071) }
        }
        return UnitValue.INSTANCE
    }

    /** Sets the selected session's draft. */
    fun setDraft(text: String) {
        val sessionId = stateFlow.value.sessionId
        if (sessionId != null && drafts[sessionId]?.text != text) drafts[sessionId] = DraftEntry(sessionId, text)
        update { GatewayState.copy(it, null, null, null, null, 0, null, null, null, 0, null, null, text, false, false, false, 0L, 0L, null, null, false, null, 0, 16773119) }
    }

    override fun editDraft(text: String) = setDraft(text)

    /** A send attempt for [sessionId] is over: its draft is stored as it now stands (none once sent). */
    fun finishAttempt(sessionId: String) = saveDraft(sessionId)

    /** A failed send: its message shows as the gateway error. */
    fun recordFailure(error: Exception) = reportError(error)

    /** A failed send: the HTTP status it failed with (0 for none) shows beside it. */
    fun emitFailure(error: Exception) {
        val status = (error as? HttpException)?.statusCode ?: 0
        update { GatewayState.copy(it, null, null, null, null, 0, null, null, null, status, null, null, null, false, false, false, 0L, 0L, null, null, false, null, 0, 16776703) }
    }

    /** Keeps [sessionId]'s draft in the gateway's store, written out in the background. */
    fun saveDraft(sessionId: String) {
        store.prefs.putString(DRAFT_KEY + sessionId, drafts[sessionId]?.text)
        scope.launch(dispatcher) { FlushSuspendLambda(0, null, this@ChatSessionManager).invoke(this, null) }
    }

    /**
     * A token check's answer: without a usable token the gateway is shown as not configured and the
     * selected session's stream stops; once the token is back it reconnects and the stream resumes.
     */
    fun autoUpdateConfig(disabled: Boolean, continuation: Continuation<*>?): Any? {
        if (disabled) {
            connectEpoch++
            streamJob?.cancel()
            syncedSessionId = null
            api = null
            update { GatewayState.copy(it, GatewayPhase.NOT_CONFIGURED, PresenceState.OFFLINE, null, null, 0, null, null, null, 0, null, null, null, false, false, false, 0L, 0L, null, null, false, null, 0, 16777210) }
        } else if (api == null) {
            reconnect()
        }
        return UnitValue.INSTANCE
    }

    companion object {
        private const val DRAFT_KEY = "torderel.gateway.draft."
    }
}

/** The gateway session the manager has selected. */
class SelectedSession(@JvmField val id: String)
