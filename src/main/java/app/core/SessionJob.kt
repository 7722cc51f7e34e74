/*
 * The gateway screen's session requests (ViewModelTask's new-session button, TaskDispatcher2's
 * join button), run as tracked jobs of the session manager. A SessionJob runs its step with the
 * api only while the manager's connectEpoch is still the one it was launched under; a failure
 * shows as the gateway error unless a newer connect has begun meanwhile.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SessionJob(
    private val step: suspend (SessionApi) -> Unit,
    private val api: SessionApi,
    private val epoch: Int,
    private val manager: ChatSessionManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (epoch != manager.connectEpoch) return
        try {
            step(api)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (epoch == manager.connectEpoch) manager.reportError(e)
        }
    }
}

/**
 * A session step: with a [sessionId] (the id typed to join) it selects that session; without one
 * it asks the gateway for a new session and selects it.
 */
class ReconnectContinuation(
    private val manager: ChatSessionManager,
    private val sessionId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (SessionApi) -> Unit {
    constructor(manager: ChatSessionManager, completion: Continuation<*>?) : this(manager, null, completion)

    override suspend fun invoke(api: SessionApi) {
        manager.subscribe(sessionId ?: api.getSessionId())
    }
}
