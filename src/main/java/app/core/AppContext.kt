/*
 * Manages one signed-in account and its tokens: sign-in by password or device code, token refresh,
 * server re-checks, restore from storage and sign-out. Session changes are made under the mutex.
 * Network calls, listener callbacks and token revocation run outside it, through the BbResult that
 * signOut returns and finishSession consumes. The generation counter grows on every sign-out.
 * Sign-ins, device polls and refreshes capture it at the start and drop their result if it has
 * moved. Only one refresh runs at a time, shared through pendingJob, and refreshSpent is persisted
 * so each stored token gets one refresh attempt.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext

/**
 * Owns the signed-in account: sign-in, token refresh and sign-out. Every change
 * to the session happens while holding [mutex].
 */
open class AppContext(
    private val config: AuthConfig,
    private val storage: EncryptedCredentialStore,
) : TokenProvider {

    val httpClient = HttpClient(config)
    private val apiClient = AuthClient(config.app, httpClient)
    private val scheduler = Scheduler.Default
    /**
     * Refreshes run in this scope rather than the caller's, so a cancelled caller does not cancel
     * a refresh other callers are awaiting; the SupervisorJob keeps one failed refresh from
     * cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val mutex = Mutex()
    /**
     * All expiry checks compare epoch milliseconds from this clock with TokenInfo.expiresAt.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }

    // Read lock-free; every mutation happens inside mutex.withLock.
    @Volatile private var session: AccountCredential? = null

    // Advances on sign-out. Results for older generations are dropped.
    @Volatile private var generation = 0

    // Set while stored data is purged; stays set when the purge failed so it is retried.
    private var syncing = false

    // The refresh in flight, shared by concurrent callers.
    private var pendingJob: Deferred<CbResult>? = null
    /**
     * Notified only from finishSession, where any exception it throws is ignored.
     */
    @Volatile var listener: SessionListener? = null

    // The server the account lives on, as the sign-in screens read it.
    val settings: ServerSettings get() = config

    // How this client describes itself to the account server.
    val clientInfo: String get() = clientDescription

    // The token manager, as the service clients (catalogue, compute, avatars) take it.
    fun authSession(): AppContext = this

    // The signed-in user, null when nobody is signed in.
    fun currentUser(): AccountInfo2? = session?.user

    // The clients of the app's services reach the HTTP client through network and resolve their
    // paths against the account's server, their requestFactory.
    val network: AppContext get() = this
    val requestFactory: AccountKey get() = config.app

    // The service clients' settings: the account server and the HTTP client of its services.
    val environment: AuthConfig get() = config

    // Leases taken by openLease; taking one makes every older one inactive.
    @Volatile private var leases = 0

    /** A lease on the signed-in session for one opening of the account's components. */
    fun openLease(): AccountLease = AccountLease(this, ++leases, generation)

    internal fun isLeaseActive(id: Int, leaseGeneration: Int): Boolean =
        id == leases && leaseGeneration == generation && session != null

    // The signed-in user and the server's id for this device's session.
    internal fun leaseCredentials(): Pair<String, String>? = session?.let { it.user.id to it.deviceId }

    // The session's end, under the name the sign-in session sets it.
    var callback: SessionListener?
        get() = listener
        set(value) {
            listener = value
        }

    /** Signs out: ends the session, which stops any sign-in in progress, and reports it. */
    suspend fun endSession() {
        val ended = mutex.withLock { signOut() }
        finishSession(ended, TbState.ENDED)
    }

    override suspend fun getToken(previousToken: TokenInfo): TokenInfo {
        val s = session ?: throw AccountException(ErrorCode2.SIGN_IN_REQUIRED, null)
        // A token different from the one the caller holds means another caller already refreshed
        // it, so it is returned without a network call.
        if (s.token != previousToken) return s.token
        return refreshWith(previousToken)
    }

    suspend fun acquireSession(credential: TokenSet, generation: Int): SessionResult {
        try {
            // The generation is checked before the exchange and again under the lock, because a
            // sign-out can happen while the request is in flight.
            coroutineContext.ensureActive()
            if (generation != this.generation) throw AccountException(ErrorCode2.CANCELLED, null)
            val exchange = requestWithRetry(credential.token)
            val exchanged = exchange.first
            val flow = exchange.second
            // The server's session id must match the one issued with the tokens, otherwise the
            // tokens are discarded.
            if (flow != credential.sessionId) throw AccountException(ErrorCode2.INVALID_RESPONSE, null)
            mutex.withLock {
                // A session that already exists also wins, so two concurrent sign-ins never
                // replace each other.
                if (generation != this.generation || session != null) {
                    throw AccountException(ErrorCode2.CANCELLED, null)
                }
                val account = AccountCredential(config.app, exchanged.user, credential)
                try {
                    storage.saveAccount(account)
                } catch (e: Exception) {
                    // The session is only set after a successful save; on failure the catch below
                    // revokes the unused tokens.
                    throw AccountException(ErrorCode2.STORAGE, null)
                }
                session = account
            }
            return exchanged
        } catch (t: Throwable) {
            // The tokens never became a session: revoke them.
            withContext(NonCancellable) { apiClient.revokeToken(credential.refreshToken.value) }
            // The original error is rethrown after revocation, including cancellation.
            throw t
        }
    }

    suspend fun syncAndGetEpoch(): Int = mutex.withLock {
        // A purge that failed earlier is retried before a new sign-in captures the generation.
        if (syncing) flushStorage()
        generation
    }

    override fun isSignedIn(): Boolean = session != null

    override suspend fun getValidToken(): TokenInfo {
        val s = session ?: throw AccountException(ErrorCode2.SIGN_IN_REQUIRED, null)
        // Return the stored token unless it expires within one minute.
        return if (s.token.expiresAt - clock() > 60_000L) s.token
        else refreshWith(null)
    }

    /**
     * Captures the current user and generation; the returned check throws
     * SIGN_IN_REQUIRED once either of them has changed.
     */
    fun snapshot(): () -> Unit {
        val generation = generation
        // With nobody signed in the userId is null, and matchesSession never accepts null, so the
        // check always throws.
        val userId = session?.user?.id
        return { checkSession(userId, generation, this) }
    }

    internal fun flushStorage() {
        // The flag is set before the attempt and only cleared when storage.clearAll succeeds, so a
        // failure leaves it set for syncAndGetEpoch.
        syncing = true
        try {
            // Synchronizing on storage serializes this with the saveJson call in signOut.
            synchronized(storage) {
                try {
                    storage.clearAll()
                } catch (e: Exception) {
                    throw CredentialException()
                }
            }
        } catch (e: Exception) {
            throw AccountException(ErrorCode2.STORAGE, null)
        }
        syncing = false
    }

    /**
     * Ends the current session locally and advances the generation. Returns what
     * [finishSession] needs, or null when nobody was signed in.
     */
    fun signOut(): BbResult? {
        // Callers in this class run it inside mutex.withLock; it returns data instead of
        // notifying, so the slow work happens after the lock is released.
        val s = session
        if (s != null) {
            try {
                synchronized(storage) {
                    try {
                        storage.saveJson(
                            "account:".plus(config.app.storageId()),
                            EncryptedCredentialStore.DEFAULT_SIGNED_OUT_STATE,
                        )
                    } catch (e: Exception) {
                        throw CredentialException()
                    }
                }
            } catch (e: Exception) {
                // A failed clear throws before the generation moves, so the session stays in
                // place.
                throw AccountException(ErrorCode2.STORAGE, null)
            }
        }
        // Advancing the generation makes in-flight sign-ins, polls, refreshes and snapshots fail
        // or drop their result.
        generation++
        pendingJob = null
        session = null
        if (s == null) return null
        // Best effort; a failed purge leaves `syncing` set.
        try { flushStorage() } catch (e: Throwable) {}
        // cleanupPending records whether the purge failed, which makes finishSession report
        // CLEANUP_PENDING and then throw STORAGE.
        return BbResult(s, syncing)
    }

    /**
     * Reports the end of a session to the listener and revokes its refresh token.
     * Fails with STORAGE when the local data could not be purged.
     */
    suspend fun finishSession(bb1: BbResult?, tb1: TbState) {
        if (bb1 == null) return
        // Listener errors are ignored so revocation still runs.
        try { listener?.onState(if (bb1.cleanupPending) TbState.CLEANUP_PENDING else tb1) } catch (e: Throwable) {}
        // NonCancellable lets the revoke finish even when the calling coroutine is being
        // cancelled.
        withContext(NonCancellable) { apiClient.revokeToken(bb1.account.refreshToken.value) }
        if (bb1.cleanupPending) throw AccountException(ErrorCode2.STORAGE, null)
    }

    /**
     * Fetches the account with [t], retrying transient failures at most twice.
     */
    suspend fun requestWithRetry(t: TokenInfo): Pair<SessionResult, String> {
        // At most three calls are made: the first plus two retries.
        var attempts = 0
        while (true) {
            try {
                return apiClient.fetchAccount(t)
            } catch (e: AccountException) {
                if (e.errorType !in RETRYABLE_ERRORS || attempts >= 2) throw e
                attempts++
                val delayMs = (e.retryDelay ?: 1000L).coerceIn(1000L, 30_000L)
                scheduler.sleep(delayMs)
            } catch (e: UnauthorizedException) {
                // The tokens were just issued, so a rejection here is reported as UNEXPECTED
                // rather than SIGN_IN_REQUIRED.
                throw AccountException(ErrorCode2.UNEXPECTED, null)
            }
        }
    }

    /**
     * Signs in with a device login: shows the code through [onCode], waits for
     * approval and turns the tokens into a session.
     */
    @Throws(AccountException::class)
    suspend fun authenticate(login: String, onCode: suspend (DeviceCode) -> Unit): SessionResult {
        // Capturing the generation before the device login starts lets a sign-out during the
        // user's approval cancel this sign-in.
        val generation = syncAndGetEpoch()
        val authorization = apiClient.startDeviceLogin(login)
        onCode(authorization.code)
        val tokens = pollUntilReady(authorization, generation)
        return acquireSession(tokens, generation)
    }

    suspend fun signIn(
        login: String,
        secret: String,
        options: SignInOptions,
    ): SessionResult {
        val generation = syncAndGetEpoch()
        val tokens = apiClient.signIn(login, secret, options)
        return acquireSession(tokens, generation)
    }

    /**
     * Polls until the device login is approved. A change of generation means a
     * sign-out happened in the meantime and cancels the wait.
     */
    @Throws(AccountException::class)
    suspend fun pollUntilReady(authorization: DeviceAuthorization, generation: Int): TokenSet {
        var interval = authorization.pollInterval
        var extraDelay = 0L
        while (true) {
            coroutineContext.ensureActive()
            // The first poll happens only after one interval has passed; extraDelay is added to
            // the next sleep only and then reset.
            scheduler.sleep(interval + extraDelay)
            extraDelay = 0L
            coroutineContext.ensureActive()
            if (generation != this.generation) throw AccountException(ErrorCode2.CANCELLED, null)
            if (clock() >= authorization.code.expiresAt) throw AccountException(ErrorCode2.EXPIRED, null)
            // The poll runs in its own scope on the caller's dispatcher, so cancelling the caller
            // does not cancel the request. UNDISPATCHED starts it on the current thread right
            // away.
            val dispatcher = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher? ?: Dispatchers.Default
            val pollScope = CoroutineScope(SupervisorJob() + dispatcher)
            val poll = pollScope.async(start = CoroutineStart.UNDISPATCHED) {
                apiClient.pollDeviceLogin(authorization)
            }
            val result = try {
                // After a normal result the one-off scope is cancelled so it holds nothing.
                poll.await().also { pollScope.cancel() }
            } catch (e: CancellationException) {
                // Let the poll finish on its own and revoke tokens it may still deliver.
                pollScope.launch(Dispatchers.Default) {
                    try {
                        val late = poll.await()
                        if (late is PollApproved) apiClient.revokeToken(late.tokens.refreshToken.value)
                    } finally {
                        pollScope.cancel()
                    }
                }
                throw e
            }
            when (result) {
                is PollApproved -> return result.tokens
                PollPending, PollIdle -> {}
                // Slow down by five seconds, capped at thirty.
                PollSlowDown -> interval = minOf(
                    if (Long.MAX_VALUE - interval < 5_000L) 30_000L else interval + 5_000L,
                    30_000L,
                )
                is PollRetryAfter -> extraDelay = result.delayMillis
                is PollFailed -> throw AccountException(result.error)
            }
        }
    }

    /**
     * Re-reads the account with a valid token. A token the server rejects gets
     * one forced refresh; a second rejection, a different user or a different
     * session ends the session.
     */
    suspend fun verifySession(): SessionResult {
        val disposition = ErrorCode2.SIGN_IN_REQUIRED
        var token = getValidToken()
        val response = try {
            apiClient.fetchAccount(token)
        } catch (e: UnauthorizedException) {
            // Passing the rejected token forces a refresh unless another caller has already
            // replaced it.
            token = getToken(token)
            try {
                apiClient.fetchAccount(token)
            } catch (e2: UnauthorizedException) {
                val rejected = token
                // The session is ended only if the rejected token is still current, so a refresh
                // that already replaced it is not undone.
                val ended = mutex.withLock { if (session?.token == rejected) signOut() else null }
                finishSession(ended, TbState.ENDED)
                throw AccountException(disposition, null)
            }
        }
        val result = response.first
        val sessionId = response.second
        var ended: BbResult? = null
        mutex.withLock {
            // If the token changed while the request was running, the response is returned without
            // being applied; the return leaves verifySession, since withLock is inline.
            val current = session?.takeIf { it.token == token } ?: return result
            if (result.user.id == current.user.id && sessionId == current.sessionId) {
                // Same user and session but changed profile data: memory is updated even when
                // saving fails.
                if (current.user != result.user) {
                    val updated = AccountCredential.copy(current, result.user, false, 2)
                    try { storage.saveAccount(updated) } catch (e: Throwable) {}
                    session = updated
                }
            } else {
                ended = signOut()
            }
        }
        val bb1 = ended ?: return result
        finishSession(bb1, TbState.ENDED)
        throw AccountException(disposition, null)
    }

    /**
     * Runs one refresh for [credential] and applies its outcome to the live
     * session, provided the generation has not moved in the meantime.
     */
    internal suspend fun resolveSession(
        credential: AccountCredential,
        generation: Int,
        tokenRejected: Boolean,
    ): CbResult {
        val disposition = ErrorCode2.SIGN_IN_REQUIRED
        // The refresh request runs outside the mutex; its outcome is applied under the lock.
        val refreshed = apiClient.refreshTokens(credential.refreshToken)
        var revokedToken: String? = null
        var ended: BbResult? = null
        // The outcome is wrapped in a Result so that revocation and finishSession run before any
        // error is thrown.
        val outcome: Result<CbResult> = mutex.withLock {
            // After a sign-out, signOut has already cleared pendingJob, and a newer refresh may
            // own it now, so it is left alone.
            if (generation == this.generation) pendingJob = null
            val live = session
            // The old token may still be served while the backend is unreachable.
            val stillValid = !tokenRejected && credential.token.expiresAt > clock()
            if (generation == this.generation && live != null) {
                // Tokens for the same session replace the old ones, keeping the live user data.
                if (refreshed is Refreshed && refreshed.tokens.sessionId == credential.sessionId) {
                    val updated = AccountCredential(config.app, live.user, refreshed.tokens)
                    try { storage.saveAccount(updated) } catch (e: Throwable) {}
                    session = updated
                    Result.success(CbResult(updated.token, null))
                } else if (refreshed is Refreshed) {
                    // Tokens for another session are revoked and the current session ends.
                    revokedToken = refreshed.tokens.refreshToken.value
                    ended = signOut()
                    Result.failure(AccountException(disposition, null))
                } else if (refreshed is RefreshFailed) {
                    // Clearing refreshSpent allows a later call to try again. A token that is
                    // neither rejected nor expired is still served, with the error attached.
                    val updated = AccountCredential.copy(live, null, false, 1)
                    try { storage.saveAccount(updated) } catch (e: Throwable) {}
                    session = updated
                    if (stillValid) {
                        Result.success(CbResult(updated.token, refreshed.error))
                    } else {
                        Result.failure(AccountException(refreshed.error, null))
                    }
                } else if (refreshed is RefreshOffline && stillValid) {
                    val updated = AccountCredential.copy(live, null, false, 1)
                    try { storage.saveAccount(updated) } catch (e: Throwable) {}
                    session = updated
                    Result.success(CbResult(credential.token, ErrorCode2.NOT_CONNECTED))
                } else {
                    ended = signOut()
                    Result.failure(AccountException(disposition, null))
                }
            } else {
                // A stale generation or a vanished session keeps nothing; new tokens, if any, are
                // revoked.
                revokedToken = (refreshed as? Refreshed)?.tokens?.refreshToken?.value
                Result.failure(AccountException(disposition, null))
            }
        }
        val token = revokedToken
        if (token != null) {
            withContext(NonCancellable) { apiClient.revokeToken(token) }
        }
        finishSession(ended, TbState.ENDED)
        return outcome.getOrThrow()
    }

    suspend fun refreshWith(t: TokenInfo?): TokenInfo {
        val disposition = ErrorCode2.SIGN_IN_REQUIRED
        var ended: BbResult? = null
        // Concurrent callers join the refresh already in flight.
        val pending: Deferred<CbResult>? = mutex.withLock {
            // A refresh already running is joined instead of starting a second one.
            val zr = pendingJob
            if (zr != null) return@withLock zr
            val s = session ?: throw AccountException(disposition, null)
            val c1 = s.token
            // Without a rejected token only a token expiring within a minute is
            // refreshed; with one, only if it is still the current token.
            val current = if (t == null) c1.expiresAt - clock() > 60_000L else c1 != t
            if (current) return s.token
            // Only one refresh is attempted per stored token.
            if (!s.refreshSpent) {
                // The spent mark is saved before the refresh starts; if saving fails, no refresh
                // is started and STORAGE is thrown.
                val spent = AccountCredential.copy(s, null, true, 1)
                try { storage.saveAccount(spent) } catch (e: Exception) {
                    throw AccountException(ErrorCode2.STORAGE, null)
                }
                session = spent
                val epoch = generation
                // tokenRejected is true when the caller passed a rejected token, which stops
                // resolveSession from serving the old token again.
                val job = scope.async { resolveSession(spent, epoch, t != null) }
                pendingJob = job
                return@withLock job
            }
            // Once the refresh is spent, an unexpired token is still served when nothing was
            // rejected; otherwise the session ends.
            if (t == null && s.token.expiresAt > clock()) return s.token
            ended = signOut()
            null
        }
        if (pending == null) {
            finishSession(ended, TbState.ENDED)
            throw AccountException(disposition, null)
        }
        val result = pending.await()
        // Getting back the very token the caller reported as rejected means only the old token was
        // available, so the attached error, or NOT_CONNECTED, is thrown.
        if (t != null && result.token == t) {
            throw AccountException(result.error ?: ErrorCode2.NOT_CONNECTED, null)
        }
        return result.token
    }

    // Purges stored data; nobody may be signed in.
    suspend fun ensureSignedOut() = mutex.withLock {
        // check throws IllegalStateException while a session exists.
        check(session == null)
        flushStorage()
    }

    suspend fun loadSession(): AccountInfo2? {
        var ended: BbResult? = null
        val user = mutex.withLock {
            val persisted = try {
                storage.loadAccount(config.app)
            } catch (e: Exception) {
                throw AccountException(ErrorCode2.STORAGE, null)
            }
            if (persisted == null) {
                // With no stored account, any leftover data is purged.
                flushStorage()
                return@withLock null
            }
            // The session is set before the check so that signOut can clear it and return what
            // finishSession needs.
            session = persisted
            // A session whose refresh is spent and whose token has expired cannot be used.
            if (!persisted.refreshSpent || persisted.token.expiresAt > clock()) {
                persisted.user
            } else {
                ended = signOut()
                null
            }
        }
        finishSession(ended, TbState.ENDED)
        return user
    }

    companion object {
        private val RETRYABLE_ERRORS = listOf(
            ErrorCode2.NOT_CONNECTED,
            ErrorCode2.RATE_LIMITED,
            ErrorCode2.SERVICE_UNAVAILABLE,
        )

        /**
         * A null userId never matches, so snapshots taken while signed out always fail the check.
         */
        internal fun matchesSession(userId: String?, generation: Int, context: AppContext): Boolean =
            userId != null && generation == context.generation && userId == context.session?.user?.id

        internal fun checkSession(userId: String?, generation: Int, context: AppContext) {
            if (!matchesSession(userId, generation, context)) {
                throw AccountException(ErrorCode2.SIGN_IN_REQUIRED, null)
            }
        }
    }

}
