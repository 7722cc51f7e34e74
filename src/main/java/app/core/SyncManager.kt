/*
 * Holds the sync-related state and the components built from one shared repository, scope and
 * dispatcher, and exposes each mutable flow both raw and through a read-only StateHolder3 view.
 * Session loading is serialized by authMutex and tracked by defaultSessionLoaded. close tears down
 * the current stream and completes the pending streaming job. setConnected pauses or resumes the
 * current ReportSender. The init block hands this manager to the AuthSession handlers, so those
 * handlers work against this instance's fields.
 */
package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicReference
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
) : Retrier {
    // The open account's push collector and desktop task; OpenSessionJob cancels each before it
    // launches the next.
    var pushJob: Job? = null
    var desktopJob: Job? = null
    /**
     * Taken and cleared by close, which then completes it on the dispatcher.
     */
    var streamingJob: CompletableDeferred<Any?>? = null
    /**
     * True only after a load with a null email has finished without throwing; refreshSession uses
     * it to skip repeated default loads.
     */
    var defaultSessionLoaded = false
    // The open account's task store, when a task handler factory is set.
    var taskStore: TaskStore? = null

    val sessions: SessionManager = sessionManager
    // The signed-in account, set when its session opens and cleared on signing out.
    @JvmField val accountState = AtomicReference<SessionManager?>(null)
    val account: SessionManager? get() = accountState.get()
    @JvmField val clock: Clock = Clock.SYSTEM
    @JvmField val repository: StateHolder2 = repository
    val scope: ApplicationScope = coroutineScope
    @JvmField val coroutineScope: CoroutineScope = coroutineScope
    @JvmField val dispatcher: CoroutineDispatcher = dispatcher
    val ioDispatcher: CoroutineDispatcher = dispatcher
    val uriHandler: UriHandler = uriHandler
    val primaryAction: Transform = ActionMapper(12)
    val defaults: DefaultConfig = DefaultConfig
    val pendingRequests: PendingRequests = PendingRequests(0)
    // The remote-desktop gateway session; its address and token are kept in the local and the
    // credential store.
    @JvmField val gateway = ChatSessionManager(coroutineScope, dispatcher, GatewayStore(repository, credentials))
    val secondaryAction: Transform = ActionMapper(13)
    val tertiaryAction: Transform = ActionMapper(14)
    val gatewayLookup: GatewayClient = gatewayLookup
    // The cache of downloaded deliverables, swept for the owner by the owner's data sync.
    @JvmField val fileCache: GatewayClient = gatewayLookup
    val transform: Transform = transform
    val defaultTransform: Transform = DefaultTransform
    val sequenceStore: ChatSequenceStore = sequenceStore
    val dispatch: DispatchLambda = dispatch
    val actionMapper: ActionMapper = actions
    val resultCache: ResultCache = ResultCache()
    val completion: Transform = completion

    // The conversation's settings: its language, and flush to store them.
    @JvmField val preferences = ConversationController(repository, coroutineScope, dispatcher, conversationSource)
    @JvmField val personaRepository = PersonaRepository(repository)
    @JvmField val devSession = DevSession(repository)
    // The screens pick the shell's connection target through these three names.
    @JvmField val actions = devSession
    @JvmField val router = devSession
    @JvmField val navigationEvents = devSession
    // Takes the intents that open MainActivity (AppComponent sets NotificationOpener).
    @JvmField var intentHandler: IntentHandler? = null
    @JvmField val chatStore = ChatStore(repository, 9)
    // The bot owner's monitors.
    @JvmField val monitorStore = MonitorRepository(repository)

    /**
     * The signed-in account's components, which OpenSessionJob replaces on every open; the screens
     * collect them as inbox, cache, logs and search.
     */
    @JvmField val inboxFlow = MutableStateFlow<InboxRepository?>(null)
    @JvmField val inbox = inboxFlow
    // The signed-in profile as the account screens read it; signing out sets it to null.
    @JvmField val profileState = inboxFlow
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
    // What the owner's data sync opens for an account: its direct chat histories and its pending
    // team creation.
    @JvmField val authStore: GatewayClient = repositoryGateway
    @JvmField val pendingStore = ChatStore(repository, 2)

    val reportSenderFlow = MutableStateFlow<ReportSender?>(null)
    val reportSender: StateHolder3<ReportSender?> = StateHolder3(reportSenderFlow)

    /**
     * Written by setConnected before it looks for a session store, so the flag is kept even when
     * there is none yet.
     */
    @Volatile
    @JvmField
    var connected = true
    // Whether the app is in the foreground, as OpenSessionJob reads it for a new report sender.
    val isForeground: Boolean get() = connected

    @Volatile
    var streamingEnabled = true

    val collabFlow = MutableStateFlow<ApiClient?>(null)
    @JvmField val api: StateHolder3<ApiClient?> = StateHolder3(collabFlow)

    // The owner's local settings and the unconfirmed remote commands, which the owner's data sync
    // moves to the selected owner.
    @JvmField val localStore = LocalStore(repository)

    val chatSessionFlow = MutableStateFlow<ChatSession?>(null)
    @JvmField val chatSessions: StateHolder3<ChatSession?> = StateHolder3(chatSessionFlow)

    // The bot owner's search endpoint, which the owner's data sync also reads as fileGateway.
    @JvmField val searchClient = GatewayClient(repository)
    @JvmField val fileGateway = searchClient

    /**
     * These three are null whenever no team store is supplied.
     */
    @JvmField val session = teamStore
    @JvmField val groupStore = teamStore?.let { CollabGroupStore(it) }
    @JvmField val reportHolder = teamStore?.let { TypedHolder(20, it) }
    @JvmField val gatewayClient = teamStore?.let { GatewayClient(25, it) }

    val searchStoreFlow = MutableStateFlow<SearchStore?>(null)
    @JvmField val search: StateHolder3<SearchStore?> = StateHolder3(searchStoreFlow)

    @JvmField val sourceLoader = SourceLoader(repository)

    internal val teamFlow = MutableStateFlow<FriendsStore?>(null)
    @JvmField internal val friends: StateHolder3<FriendsStore?> = StateHolder3(teamFlow)

    val desktopFlow = MutableStateFlow<DesktopFeed?>(null)
    @JvmField val desktops: StateHolder3<DesktopFeed?> = StateHolder3(desktopFlow)

    @JvmField val syncQueue = SyncQueue(repository)
    @JvmField val primaryStore = OutboxStore(repository)

    val browserFlow = MutableStateFlow<SessionController?>(null)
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

    val browser: StateHolder3<SessionController?> = StateHolder3(browserFlow)
    // The screen host hands the cloud compute controller and the chat session to the screens
    // under these names.
    @JvmField val gps = browser
    @JvmField val blur = chatSessions
    @JvmField val companion: StateHolder3<Any?> = StateHolder3(noticeFlow)

    // The signed-in user and the account screens' session and language picker.
    @JvmField val users = authSession
    @JvmField val accountSession = authSession
    // What the sign-out confirm resets: the sign-in session, which signs out.
    @JvmField val controller = authSession
    @JvmField val languageSelection = preferences
    // The avatar store; a saved avatar refreshes the profile.
    @JvmField val tileStore = TileStore(
        coroutineScope, dispatcher,
        CheckCurrentReference(0, authSession, AuthSession::class.java, "refresh", "refresh()V", 0, 0),
    )
    // The account card's third argument: the avatar store, whose avatar it shows.
    @JvmField val accountCallbacks = tileStore
    // The remote-desktop gateway session the gateway screen shows; its drafts go to the local store.
    @JvmField val sessionPanel = this.gateway
    // A pending item from the inbox, such as a tapped notification's, for the screens to open.
    @JvmField val inboxHolder = InboxHolder()
    // The collaboration features the collab screen opens with.
    @JvmField val features = FeatureSet()
    // The overlay a screen shows while it is up; none until one registers.
    @JvmField var overlayController: VisibilityController? = null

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

    /*
     * What OpenSessionJob opens an account's components with. The team's stores are there only
     * with a team store: without them (lookup null) no presence tracker, relay or collaboration
     * session is built. The push registrar and source, the task handler factory and the desktop
     * pieces are set by the parts of the app that provide them; a component whose piece is missing
     * is not built.
     */
    @JvmField val events = HostEvents()
    @JvmField val lookup: GatewayClient? = gatewayClient
    @JvmField val relayStore = groupStore
    @JvmField val relayConfig = reportHolder
    @JvmField val relayKeys = gatewayClient
    @JvmField val reserver: ChatSequenceStore = sequenceStore
    var pushRegistrar: ClientSettings? = null
    @JvmField var pushSource: kotlinx.coroutines.flow.Flow<Any?>? = null
    // Where an account's personal to-dos are kept: the credential store's personalTodoStore (the
    // graph's dispatch, DispatchLambda 3), by the account's tenant.
    @JvmField var taskHandlerFactory: ((String) -> TaskStoreConfig)? = { tenant -> dispatch.transform(tenant) as TaskStoreConfig }
    @JvmField val timing: Clock = clock
    // The report sender's and chat session's view of the network: whether the app is connected,
    // the results they may reuse, the account's HTTP client and where their errors go.
    @JvmField val connectivity: EnabledGate = EnabledGate(this, 1)
    @JvmField val cachedHandler: ResultCache = resultCache
    @JvmField val network: ApiInterceptor = sessionManager.httpClient
    @JvmField val errorHandler = Transform { error -> android.util.Log.w("torderel", "sync", error as? Throwable); UnitValue.INSTANCE }
    // The desktop manager's limits.
    @JvmField val limits = Limits()
    @JvmField val downloads: UriHandler = uriHandler
    @JvmField val prefs: StateHolder2 = repository
    @JvmField val bridge = HostBridge()

    // The graph hands the client factory in as transform (UriHandler kind 1).
    fun interceptorFor(config: AuthConfig): ApiInterceptor = transform.transform(config) as ApiInterceptor

    fun inferenceClientFor(account: SessionManager): InferenceClient = InferenceClient(account)

    fun browserConfigFor(account: SessionManager): ComputeClient = ComputeClient(account)

    // The relay the account's teams talk through, on the account's server.
    fun relayUriFor(config: AuthConfig): java.net.URI? =
        if (config.isValid) config.server.resolve("/relay") else null

    // The account's remote desktops server (ActionMapper kind 12 builds its client).
    fun storageFor(account: SessionManager): DataSource = primaryAction.transform(account) as DataSource

    /** Sweeps the file cache for the account about to open, under the session lock. */
    suspend fun prepare(accountKey: String) = refreshSession(accountKey)

    /** Waits until no session load runs. */
    override suspend fun awaitReady() = authMutex.withLock { }

    /**
     * Runs after every property above has been initialized, so the handlers that receive this see
     * a fully built manager.
     */
    init {
        sessions.authSession = authSession
        // A signed-in profile opens its account's session; the state jobs clear the account's
        // stores (variant 0) or flush the preferences (variants 1 and 2).
        authSession.repository = { profile ->
            accountState.set(sessions)
            OpenSessionJob(this)(profile as AccountInfo2)
        }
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
        val active = collabFlow.value
        if (active != null) {
            active.stop()
            active.scope.cancel(null)
        }
        collabFlow.value = null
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
        val manager = reportSenderFlow.value ?: return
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
