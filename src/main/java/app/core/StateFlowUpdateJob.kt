/*
 * Loads data for a session on the session's dispatcher and writes the result into the session's UI
 * state flow. A newer job's state is never overwritten by an older one. invokeSuspend runs in two
 * stages. Stage 0 starts the load through withContext and may suspend there. Stage 1 resumes with
 * the loaded value. Any non-cancellation exception from the load becomes a ResultFailure, so
 * success and error share one update path. Before each write, the captured generation and token
 * are compared with the session's current requestCount and retryCount.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs [request] on the session's dispatcher and publishes the outcome to the session state.
 * The state is only touched while the session still has the same generation and version
 * this job was started with; the loading flag is cleared once the job finishes.
 */
class StateFlowUpdateJob(
    val generation: Int,
    val authSession: AuthSession,
    val token: Int,
    val uriVersion: Int,
    val flag: Int,
    val request: AppContext,
    completion: Continuation<*>?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the load starts, 1 after withContext has produced a value; any other
     * value is rejected.
     */
    var stage: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as StateFlowUpdateJob).resume(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateFlowUpdateJob(generation, authSession, token, uriVersion, flag, request, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        val session = authSession
        val state = session.state
        val label = stage
        val generation = this.generation
        val token = this.token
        if (label != 0 && label != 1) {
            Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
        }
        try {
            val outcome: Any? = try {
                val loaded: Any?
                if (label == 1) {
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    val request = this.request
                    // Set before calling withContext, so that if it suspends, the resumed call
                    // takes the stage 1 branch and reads the loaded value from result.
                    stage = 1
                    loaded = ContextRunner.runIn(session.dispatcher, { request.verifySession() }, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return loaded
                    }
                }
                loaded as SessionResult?
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than wrapped, so it reaches the outer catch,
                // which only clears the loading flag.
                throw e
            } catch (e: Exception) {
                ResultFailure(e)
            }

            val current = session.requestCount
            // Example: a job started with generation 3 and token 7 writes only while
            // requestCount is still 3 and retryCount is still 7; once either moves on, the
            // outcome is dropped.
            if (generation == current && token == session.retryCount) {
                if (Results.exceptionOrNull(outcome) == null) {
                    // savedUriVersion and savedSessionVersion are recorded only after a successful
                    // load, so a failure leaves the session's last good versions in place.
                    session.savedUriVersion = uriVersion
                    session.savedSessionVersion = flag
                }
                var expected: Any?
                var updated: AuthState
                // Retry loop: the copy is rebuilt from the latest value until compareAndSet
                // succeeds, so concurrent changes to other fields are not lost.
                do {
                    expected = state.value
                    val previous = expected as AuthState
                    val error = Results.exceptionOrNull(outcome)
                    updated = if (error == null) {
                        val data = outcome as SessionResult
                        previous.copy(user = data.user, balance = data.balance, refreshing = false, error = null)
                    } else {
                        previous.copy(refreshing = false, error = AuthSession.mapError(error))
                    }
                } while (!state.compareAndSet(expected, updated))
                return Unit
            }
            if (generation == current && token == session.retryCount) {
                var value: Any?
                do {
                    value = state.value
                } while (!state.compareAndSet(value, (value as AuthState).copy(refreshing = false)))
            }
            return Unit
        } catch (t: Throwable) {
            // The job failed or was cancelled: only clear the loading flag of the same session
            if (generation == session.requestCount && token == session.retryCount) {
                var value: Any?
                do {
                    value = state.value
                } while (!state.compareAndSet(value, (value as AuthState).copy(refreshing = false)))
            }
            // Rethrown after the flag is cleared, so the caller still sees the failure or
            // cancellation.
            throw t
        }
    }
}
