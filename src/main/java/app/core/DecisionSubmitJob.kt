/*
 * Two jobs act on a shared ChatSessionManager and never touch its state once its epoch has moved
 * past the one they captured. DecisionSubmitJob sends an approval decision. It then updates the
 * state flow through a compare-and-set loop, marking the decision sent, or on failure mapping the
 * HTTP status to an error kind. ReconnectJob retries connecting up to three times with growing
 * delays. After a successful connect it resubscribes, under syncMutex, when the active session
 * differs from the synced one.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class DecisionSubmitJob(
    private val service: SessionApi,
    private val key: String,
    private val payload: ApprovalDecision,
    private val attempt: Int,
    private val store: ChatSessionManager,
    private val mode: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // What ChatSessionManager.launchTracked runs.
    override suspend fun invoke(coroutineScope: CoroutineScope) = run(coroutineScope)

    suspend fun run(coroutineScope: CoroutineScope) {
        val decision = payload
        val scope = store
        val expectedEpoch = attempt
        try {
            service.sendDecision(key, decision)
            val capturedEpoch = scope.epoch
            // Both the session epoch and decisionEpoch must still match, otherwise the outcome
            // belongs to a superseded session and is dropped.
            if (expectedEpoch == capturedEpoch && mode == scope.decisionEpoch) {
                val flow = scope.state
                do {
                    // Each retry recomputes from the fresh value, so a concurrent update to the
                    // flow is never overwritten.
                    val current = flow.value
                    val filtered = current.approvals.filter { it.id != key }
                    val next = current.copy(phase = DecisionStatus.DECISION_SENT, approvals = filtered)
                } while (!flow.compareAndSet(current, next))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than reported as a failed decision; the finally
            // block still runs.
            throw e
        } catch (e: Exception) {
            if (expectedEpoch == scope.epoch && mode == scope.decisionEpoch) {
                scope.reportError(e)
                val httpEx = e as? HttpException
                // Non-HTTP errors yield 0 and fall through to DECISION_FAILED. The expired check
                // precedes the plain 409 case, so a 409 with any other error code maps to
                // APPROVAL_GONE.
                val statusCode = httpEx?.statusCode ?: 0
                val expiredError = ErrorCode.APPROVAL_EXPIRED
                val failureKind = when {
                    statusCode == 409 && httpEx?.errorCode == expiredError -> ApprovalError.APPROVAL_EXPIRED
                    statusCode == 403 -> ApprovalError.APPROVAL_FORBIDDEN
                    statusCode == 404 || statusCode == 409 -> ApprovalError.APPROVAL_GONE
                    else -> ApprovalError.DECISION_FAILED
                }
                val flow = scope.state
                do {
                    val current = flow.value
                    val retryable = when {
                        statusCode == 409 && httpEx?.errorCode == expiredError -> DecisionOutcome.EXPIRED
                        statusCode == 403 -> DecisionOutcome.FORBIDDEN
                        statusCode == 404 || statusCode == 409 -> DecisionOutcome.GONE
                        else -> DecisionOutcome.RETRY
                    }.retryable
                    // The approval is filtered out only when the chosen outcome's retryable flag
                    // is true; otherwise the list is kept as is.
                    val shouldRemove = retryable
                    val filteredApprovals = if (shouldRemove) current.approvals.filter { it.id != key } else current.approvals
                    val errorState = current.copy(
                        phase = DecisionStatus.ERROR,
                        approvals = filteredApprovals,
                        busy = statusCode,
                        failure = failureKind,
                    )
                } while (!flow.compareAndSet(current, errorState))
            }
        } finally {
            // The key leaves pendingKeys on every exit path, including success, failure and
            // cancellation.
            scope.pendingKeys.remove(key)
        }
    }
}

class ReconnectJob(
    private val epoch: Int,
    private val store: ChatSessionManager,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        while (true) {
            if (epoch != store.epoch) return
            val attempts = store.reconnectAttempts
            // The attempt counter lives on the store, so it is shared across loop iterations and
            // with other users of the store.
            if (attempts >= 3) return
            store.reconnectAttempts = attempts + 1
            // Back-off doubles with every attempt: 1s, 2s, 4s
            store.environment.delay(1000L shl attempts)
            // Checked again after the delay because the epoch or reconnect permission may change
            // while waiting.
            if (epoch != store.epoch || !store.canReconnect()) return
            val endpoint = store.endpoint ?: return
            val credentials = store.credentials ?: return
            try {
                store.connect(endpoint, credentials, epoch)
                val mutex = store.syncMutex
                mutex.lock()
                try {
                    // Credentials are compared by identity, so credentials replaced during connect
                    // abort the subscribe.
                    if (epoch != store.epoch || store.credentials !== credentials || !store.canReconnect()) return
                    if (store.activeSession?.id == store.syncedSessionId) return
                    val sessionKey = store.publicState.source.value.sessionKey ?: return
                    store.subscribe(sessionKey)
                } finally {
                    mutex.unlock()
                }
                // A successful connect ends the loop whether or not a subscribe happened.
                return
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (epoch != store.epoch) return
                // A rejected node fails at once without using remaining attempts.
                if (e is GatewayException && e.reason == GatewayErrorReason.NODE_REJECTED) {
                    store.fail(e)
                    return
                }
                // Trace: attempts 0, 1 and 2 wait 1s, 2s and 4s. A third failure leaves the
                // counter at 3, so fail is called and the next iteration returns.
                if (store.reconnectAttempts >= 3) {
                    store.fail(e)
                }
            }
        }
    }
}
