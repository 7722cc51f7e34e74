/*
 * Holds the sync-related state and the components built from one shared repository, scope and
 * dispatcher, and exposes each mutable flow both raw and through a read-only StateHolder3 view.
 * Session loading is serialized by authMutex and tracked by defaultSessionLoaded. close tears down
 * the current stream and completes the pending streaming job. setConnected pauses or resumes the
 * current SearchStore. The init block hands this manager to the AuthSession handlers, so those
 * handlers work against this instance's fields.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SyncManager(
    sessionManager: SessionManager,
    credentials: EncryptedCredentialStore,
    repository: StateHolder2,
    coroutineScope: ApplicationScope,
    dispatcher: CoroutineDispatcher,
    namespace: String,
    uriHandler: UriHandler,
    assistant: AssistantService,
    gateway: GatewayClient,
    gatewayLookup: GatewayClient,
    transform: UriHandler,
    teamStore: TeamStateStore?,
    sequenceStore: ChatSequenceStore,
    dispatch: DispatchLambda,
    actions: ActionMapper,
    conversationSource: ConversationSource,
    completion: NotificationPoster,
) {
    var shellJob: ShellHandle? = null
    var pendingShellJob: ShellHandle? = null
    /**
     * Taken and cleared by close, which then completes it on the dispatcher.
     */
    var streamingJob: Completer? = null
    /**
     * True only after a load with a null email has finished without throwing; refreshSession uses
     * it to skip repeated default loads.
     */
    var defaultSessionLoaded = false
    var activeClient: ClientAuth? = null

    val sessions: SessionManager = sessionManager
    @JvmField val repository: StateHolder2 = repository
    val scope: CoroutineScope = coroutineScope
    @JvmField val coroutineScope: CoroutineScope = coroutineScope
    @JvmField val dispatcher: CoroutineDispatcher = dispatcher
    val uriHandler: UriHandler = uriHandler
    val primaryAction: Transform = ActionMapper(12)
    val defaults: DefaultConfig = DefaultConfig
    val pendingRequests: PendingRequests = PendingRequests(0)
    val gateway: GatewayClient = gateway
    val secondaryAction: Transform = ActionMapper(13)
    val tertiaryAction: Transform = ActionMapper(14)
    val gatewayLookup: GatewayClient = gatewayLookup
    val transform: Transform = transform
    val defaultTransform: Transform = DefaultTransform
    val sequenceStore: ChatSequenceStore = sequenceStore
    val dispatch: DispatchLambda = dispatch
    val actions: ActionMapper = actions
    val resultCache: ResultCache = ResultCache()
    val completion: Transform = completion

    // The conversation's settings: its language, and flush to store them.
    @JvmField val preferences = ConversationController(repository, coroutineScope, dispatcher, conversationSource)
    @JvmField val personaRepository = PersonaRepository(repository)
    @JvmField val devSession = DevSession(repository)
    // Takes the intents that open MainActivity; none is set until a screen needs them.
    @JvmField var intentHandler: IntentHandler? = null
    @JvmField val chatStore = ChatStore(repository, 9)
    // The bot owner's monitors; the owner's data sync also reads it as its entry and seen stores.
    @JvmField val monitorStore = MonitorRepository(repository)
    @JvmField val entryStore = monitorStore
    @JvmField val seenStore = monitorStore

    /**
     * The signed-in account's components, which OpenSessionJob replaces on every open; the screens
     * collect them as inbox, cache, logs and search.
     */
    @JvmField val inboxFlow = MutableStateFlow<InboxRepository?>(null)
    @JvmField val inbox = inboxFlow
    @JvmField val cacheKeeperFlow = MutableStateFlow<CacheKeeper?>(null)
    @JvmField val cache = cacheKeeperFlow
    @JvmField val logBufferFlow = MutableStateFlow<LogBuffer?>(null)
    @JvmField val logs = logBufferFlow

    /**
     * Starts with previous equal to current, both INITIAL, and an empty insertion-ordered set of
     * pending entries.
     */
    val changeTracker: ChangeTracker = ChangeTracker(0).also { tracker ->
        tracker.repository = repository
        tracker.current = SyncPhase.INITIAL
        tracker.previous = tracker.current
        tracker.pending = LinkedHashSet()
    }

    val repositoryGateway = GatewayClient(6, repository)

    val sessionStateFlow = MutableStateFlow<SearchStore?>(null)
    val session: StateHolder3<SearchStore?> = StateHolder3(sessionStateFlow)

    /**
     * Written by setConnected before it looks for a session store, so the flag is kept even when
     * there is none yet.
     */
    @Volatile
    var connected = true

    @Volatile
    var streamingEnabled = true

    val streamStateFlow = MutableStateFlow<StreamSession?>(null)
    val stream: StateHolder3<StreamSession?> = StateHolder3(streamStateFlow)

    val primaryLoader = ScopedLoader(repository, 0)

    val chatShellFlow = MutableStateFlow<SpecialistAgentConfig?>(null)
    val chatShellHolder: StateHolder3<SpecialistAgentConfig?> = StateHolder3(chatShellFlow)

    // The bot owner's search endpoint, which the owner's data sync also reads as fileGateway.
    @JvmField val searchClient = GatewayClient(repository)
    @JvmField val fileGateway = searchClient

    /**
     * These three are null whenever no team store is supplied.
     */
    @JvmField val groupStore = teamStore?.let { CollabGroupStore(it) }
    @JvmField val reportHolder = teamStore?.let { TypedHolder(20, it) }
    @JvmField val gatewayClient = teamStore?.let { GatewayClient(25, it) }

    val reportSenderFlow = MutableStateFlow<TemplateStateHolder?>(null)
    val reportSenderView: StateHolder3<TemplateStateHolder?> = StateHolder3(reportSenderFlow)

    val secondaryLoader = ScopedLoader(repository, 2)

    val flowStateSource = MutableStateFlow<ChatActionInvoker?>(null)
    val flowState: StateHolder3<ChatActionInvoker?> = StateHolder3(flowStateSource)

    val sessionsFlow = MutableStateFlow<EnvelopeClient?>(null)
    val sessionsView: StateHolder3<EnvelopeClient?> = StateHolder3(sessionsFlow)

    @JvmField val syncQueue = SyncQueue(repository)
    @JvmField val outboxStore = OutboxStore(repository)

    val statusFlow = MutableStateFlow<Any?>(null)
    val noticeFlow = MutableStateFlow<Any?>(null)

    /**
     * Serializes refreshSession so that two loads never overlap and the defaultSessionLoaded check
     * and update stay consistent with each other.
     */
    val authMutex = Mutex()

    val selectionFlow = MutableStateFlow<Any?>(null)
    val selection: StateHolder3<Any?> = StateHolder3(selectionFlow)

    val overlayFlow = MutableStateFlow<Any?>(null)
    val overlay: StateHolder3<Any?> = StateHolder3(overlayFlow)

    @JvmField val authSession = AuthSession(sessionManager, coroutineScope, dispatcher, namespace, uriHandler)
    /**
     * Binds authSession::refresh, so this must stay declared after authSession, because
     * property initializers run top to bottom.
     */
    val profileRefresher = ProfileRefresher(coroutineScope, dispatcher, authSession::refresh)

    val status: StateHolder3<Any?> = StateHolder3(statusFlow)
    val notice: StateHolder3<Any?> = StateHolder3(noticeFlow)

    val chatSession = LoginSession(
        credentials,
        chatStore,
        coroutineScope,
        assistant,
        namespace,
        defaults,
        dispatcher,
    )

    val repositoryWatcher = RepositoryWatcher(repository)

    /**
     * Runs after every property above has been initialized, so the handlers that receive this see
     * a fully built manager.
     */
    init {
        // A signed-in profile opens its account's session; the state jobs clear the account's
        // stores (variant 0) or flush the preferences (variants 1 and 2).
        authSession.repository = { profile -> OpenSessionJob(this)(profile as AccountInfo2) }
        authSession.transform = { withContext(dispatcher, stateJob(2)) }
        authSession.pendingTransform = { withContext(dispatcher, stateJob(0)) }
        authSession.fallbackTransform = { withContext(dispatcher, stateJob(1)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun stateJob(variant: Int) =
        ClearStateCoroutine(this, null, variant) as suspend CoroutineScope.() -> Unit

    /** Loads the session for [email] under the auth lock; a null email is skipped once the default session is loaded. */
    suspend fun refreshSession(email: String?) = authMutex.withLock {
        if (email == null && defaultSessionLoaded) return@withLock
        // Cleared before loading, so a failed or cancelled load leaves it false and the next null
        // call loads again.
        defaultSessionLoaded = false
        @Suppress("UNCHECKED_CAST")
        withContext(dispatcher, OwnerDataSync(this@SyncManager, email, null, 4) as suspend CoroutineScope.() -> Any?)
        // Example: refreshSession(null) loads and sets true, and a second refreshSession(null)
        // returns at once. A call with an explicit email loads and sets false, so the next
        // refreshSession(null) loads the default again.
        defaultSessionLoaded = email == null
    }

    /** Stops the active stream and clears the pending streaming job. */
    suspend fun close() {
        // The stream is stopped and its scope cancelled before the flow is cleared, so the flow
        // only turns null after the old session has been shut down.
        val active = streamStateFlow.value
        if (active != null) {
            active.stop()
            active.scope.cancel(null)
        }
        streamStateFlow.value = null
        // The field is cleared before the suspending call, so it no longer refers to the job while
        // completion runs.
        val job = streamingJob
        streamingJob = null
        if (job != null) {
            withContext(dispatcher, CompleterTask(job, null, 2))
        }
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected
        // Without a current session store, only the flag changes.
        val manager = sessionStateFlow.value ?: return
        if (connected) {
            // closed is checked inside the store's monitor, so a closed store is never restarted
            // or changed here.
            synchronized(manager) {
                if (!manager.closed) {
                    manager.paused = false
                    manager.start()
                    manager.flush()
                }
            }
            return
        }
        synchronized(manager) {
            if (!manager.closed) {
                manager.paused = true
                // Pausing cancels the running job and drops the reference, while resuming calls
                // start and flush instead.
                manager.job?.cancel(null)
                manager.job = null
            }
        }
    }
}
