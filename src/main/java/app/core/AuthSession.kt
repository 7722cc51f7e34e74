/*
 * Tracks an account's sign-in lifecycle as an immutable AuthState published through a StateFlow,
 * changed atomically with update and getAndUpdate, while sign-in, refresh and synchronize work is
 * launched on the given scope. Counters are captured before asynchronous work starts and compared
 * afterwards, so results from an earlier sign-in or refresh are dropped. Remote calls run through
 * withContext on the injected dispatcher. Cancellation is rethrown and any other exception becomes
 * null or false. With no AppContext the state starts as MISCONFIGURED and nearly every method
 * returns early.
 */
package app.core

import java.net.URI
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthSession(
    val appContext: AppContext?,
    @JvmField val scope: CoroutineScope,
    val dispatcher: CoroutineContext,
    val clientId: String,
    val listener: UriHandler,
) {
    /**
     * Sign-in generation: startMonitoring increments it, and fetchList, sendUpdate and refresh
     * capture it to detect a sign-in that began while they ran.
     */
    var requestCount: Int
        get() = attempt
        set(value) { attempt = value }
    // The sign-in generation as the Java callers count it.
    @JvmField var attempt = 0
    var expired = false
    var monitoring = false
    var pendingUri: URI? = null
    var timer: SignInTimer? = null
    var lastCheckedAt: Long? = null
    /**
     * Refresh counter: refresh pre-increments it for each launch and sendUpdate bumps it, so a
     * captured version matches only while no newer refresh has begun.
     */
    var retryCount = 0
    /**
     * openRoute increments uriVersion, and fetchProfile copies both versions into their saved
     * fields.
     */
    @JvmField var uriVersion = 0
    @JvmField var savedUriVersion = 0
    @JvmField var sessionVersion = 0
    @JvmField var savedSessionVersion = 0

    /**
     * Starts as LOADING when an AppContext exists and MISCONFIGURED otherwise; client is kept only
     * when the settings report isValid.
     */
    val state: MutableStateFlow<AuthState> = MutableStateFlow(
        AuthState(
            when {
                appContext != null -> AuthStatus.LOADING
                else -> AuthStatus.MISCONFIGURED
            },
            client = appContext?.settings?.takeIf { it.isValid }?.client?.toString()
        )
    )

    val stateHolder: StateFlow<AuthState> = state.asStateFlow()
    // The signed-in user, as the root screen collects it.
    @JvmField val current: StateFlow<AuthState> = stateHolder
    // The same state under the names the sign-in screens read it by, and where they open pages.
    @JvmField val stateFlow: MutableStateFlow<AuthState> = state
    @JvmField val publicState: StateHolder3<AuthState> = StateHolder3(state)
    @JvmField val context: AppContext? = appContext
    @JvmField val launcher: UriHandler = listener
    // A browser sign-in the screens restarted.
    @JvmField var job: kotlinx.coroutines.Job? = null
    var repository: suspend (Profile) -> Unit = {}
    var transform: suspend () -> Unit = {}
    var pendingTransform: suspend () -> Unit = {}
    var fallbackTransform: suspend () -> Unit = {}
    /**
     * Lets only one synchronize launch at a time; compareAndSet claims it.
     */
    val synchronizeInProgress = AtomicBoolean(false)

    /** Loads a list for the signed-in account; null if the account or request generation changed meanwhile. */
    suspend fun fetchList(accountId: String, query: String): List<*>? {
        val app = appContext ?: return null
        if (stateHolder.value.status != AuthStatus.SIGNED_IN ||
            stateHolder.value.account?.id != accountId
        ) return null

        // Captured before the call; if requestCount changes or the user differs when the call
        // returns, the items are discarded and null is returned.
        val generation = requestCount
        val items = try {
            withContext(dispatcher, AccountCall(app, query, 0)) as List<*>
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

        if (requestCount == generation && stateHolder.value.account?.id == accountId) {
            return items
        }
        return null
    }

    /** True when no check has been recorded or the last one is not within the past minute. */
    fun needsRefresh(): Boolean {
        val checkedAt = lastCheckedAt ?: return true
        val elapsed = NowProvider() - checkedAt
        // Example: checked at 1000, now 50999 gives 59999, still fresh; now 61000 gives 60000,
        // stale. A negative elapsed value is also stale.
        return elapsed !in 0L until 60000L
    }

    fun updatePendingUri() {
        // While signing in, this only marks the state resumed; otherwise it publishes pendingUri,
        // and a null pendingUri clears the uri.
        state.update {
            if (it.status == AuthStatus.SIGNING_IN) {
                it.copy(resumed = true)
            } else {
                it.copy(uri = pendingUri?.toString())
            }
        }
    }

    suspend fun sendUpdate(accountId: String, value: String): Boolean {
        val app = appContext ?: return false
        if (stateHolder.value.status != AuthStatus.SIGNED_IN ||
            stateHolder.value.account?.id != accountId
        ) return false

        val generation = requestCount
        val succeeded = try {
            withContext(dispatcher, AccountCall(app, value, 1))
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }

        // Only a successful call from the same generation and user counts. retryCount++
        // invalidates the version held by any refresh in flight, and clearing refreshing keeps
        // refresh below from treating a refresh as already running.
        if (succeeded && requestCount == generation && stateHolder.value.account?.id == accountId) {
            retryCount++
            state.update { it.copy(refreshing = false) }
            refresh()
            return true
        }
        return false
    }

    /** Signs in: with credentials by password, without them in the browser; onSignedIn is told true once signed in. */
    fun requestSignIn(login: String?, credentials: Credentials?, onSignedIn: Transform?) {
        startMonitoring(login ?: "", credentials) { onSignedIn?.transform(true) }
    }

    fun beginSignIn(login: String?, credentials: Credentials?, onSignedIn: Transform?) =
        requestSignIn(login, credentials, onSignedIn)

    fun isExpired(): Boolean = expired

    /** After a page opened in the browser or an expiry, the account is read again. */
    fun retryOperation() = refresh()

    /** Refreshes the account when the last check is stale. */
    suspend fun checkAndRefresh(key: String?, index: Any?): Any? {
        if (needsRefresh()) refresh()
        return UnitValue.INSTANCE
    }

    fun openRoute(route: AuthRoute) {
        val app = appContext ?: return
        // The route path is appended to the client's string form. The uri is cleared in state
        // before listener.open, and updatePendingUri republishes it later.
        val uri = URI("${app.settings.client}${route.path}")
        pendingUri = uri
        uriVersion++
        state.update { it.copy(uri = null) }
        listener.open(uri)
    }

    fun refresh() {
        val app = appContext ?: return
        if (!scope.isActive) return

        // getAndUpdate sets refreshing and returns the prior state in one atomic step, so of two
        // concurrent callers only one sees a non-refreshing SIGNED_IN state and continues.
        val previous = state.getAndUpdate {
            if (it.status == AuthStatus.SIGNED_IN && !it.refreshing) it.copy(refreshing = true) else it
        }
        if (previous.status != AuthStatus.SIGNED_IN || previous.refreshing) return

        val generation = requestCount
        val version = ++retryCount
        val uriVersionAtStart = uriVersion
        val sessionVersionAtStart = sessionVersion
        // Stamped before launch, so needsRefresh reports fresh for the next minute even while this
        // refresh is still running.
        lastCheckedAt = NowProvider()

        @Suppress("UNCHECKED_CAST")
        val job = scope.launch(
            block = StateFlowUpdateJob(generation, this, version, uriVersionAtStart, sessionVersionAtStart, app, null)
                as suspend CoroutineScope.() -> Unit
        )
        // A job cancelled before running leaves the refreshing flag set; clear it unless a newer refresh began.
        if (job.isCancelled && generation == requestCount && version == retryCount) {
            state.update { it.copy(refreshing = false) }
        }
    }

    /**
     * The sign-out confirm's and the gate's reset: a signed-in account is signed out (synchronize);
     * a signed-out gate starts again as at launch, as startMonitoring starts it again after an
     * expiry, without the refused sign-in's error. The stored session is read again; with none
     * stored, what the device kept is purged.
     */
    fun reset() {
        if (stateHolder.value.status == AuthStatus.SIGNED_IN) return synchronize()
        if (appContext == null || stateHolder.value.status != AuthStatus.SIGNED_OUT || stateHolder.value.loading) return
        expired = false
        monitoring = false
        state.update { it.copy(status = AuthStatus.LOADING, expired = false, error = null, failure = null) }
        start()
    }

    fun synchronize() {
        val app = appContext
        if (app != null && stateHolder.value.status == AuthStatus.SIGNED_IN) {
            if (scope.isActive && synchronizeInProgress.compareAndSet(false, true)) {
                scope.launch(block = SignInTask(this, app, null, 2)).invokeOnCompletion(SessionCallback(this, 0))
            }
        }
    }

    suspend fun fetchProfile(profile: Profile, balance: Balance?) {
        // A null balance clears lastCheckedAt, so needsRefresh returns true at once.
        lastCheckedAt = if (balance != null) NowProvider() else null
        savedUriVersion = uriVersion
        savedSessionVersion = sessionVersion

        state.update {
            it.copy(
                status = AuthStatus.SIGNED_IN,
                user = profile,
                balance = balance,
                error = null,
                failure = null,
                resumed = false,
                uri = null,
                loading = false,
                message = null
            )
        }
        // Runs after the new state is published, so the hook already sees SIGNED_IN.
        repository(profile)
    }

    fun start() {
        val app = appContext
        // The monitoring flag makes start run once; startMonitoring clears it after expiry.
        if (app == null || monitoring) return
        monitoring = true
        app.callback = SessionCallback(this, 1)
        scope.launch(block = SignInTask(this, app, null, 3))
    }

    fun startMonitoring(accountKey: String, credentials: Credentials?, transform: suspend () -> Unit) {
        val app = appContext ?: return
        // Proceeds only from a settled SIGNED_OUT state; a loading sign-out or any other status is
        // ignored.
        if (stateHolder.value.status != AuthStatus.SIGNED_OUT || stateHolder.value.loading) return

        // After expiry, only a call without credentials proceeds, and it restarts monitoring in
        // LOADING instead of signing in.
        if (expired) {
            if (credentials != null) return
            expired = false
            monitoring = false
            state.update {
                it.copy(status = AuthStatus.LOADING, expired = false, failure = null)
            }
            start()
            return
        }

        val currentVersion = requestCount + 1
        requestCount = currentVersion

        val timeoutJob = timer

        state.update {
            it.copy(
                status = if (credentials == null) AuthStatus.SIGNING_IN else AuthStatus.SIGNED_OUT,
                error = null,
                failure = null,
                resumed = false,
                uri = null,
                loading = credentials != null,
                message = null
            )
        }

        scope.launch(
            block = SignInTask(timeoutJob, currentVersion, this, transform, credentials, app, accountKey)
        )
    }

    suspend fun fetchStatus(): StatusResult? {
        val app = appContext ?: return null
        if (stateHolder.value.status != AuthStatus.SIGNED_IN) return null

        // The token and client info are read at the moment of the call.
        val request = StatusRequest(app.settings.client, app.currentToken(), app.clientInfo)
        val call = StatusCall(request, 0)
        return try {
            withContext(dispatcher, DispatchedCall(call, 2)) as StatusResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmStatic
        fun mapError(error: Throwable): ErrorCode {
            return (error as? AccountException)?.errorType ?: ErrorCode.UNEXPECTED
        }
    }
}
