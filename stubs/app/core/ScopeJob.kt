/*
 * Stand-in for kotlinx.coroutines' internal ScopeCoroutine and its completion states as
 * startUndispatched drives them: the job a suspend block runs in, completed once with the block's
 * result or a CompletedWithError, which then resumes the continuation that waits for it.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/** What makeCompletingOnce returns while the job's children still run. */
@JvmField
val WAITING_FOR_CHILDREN: Any = ba1("COMPLETING_WAITING_CHILDREN", 0)

private val ACTIVE = ba1("ACTIVE", 0)

open class ScopeJob(@JvmField val uCont: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = uCont.context

    // ACTIVE until the job completes, then its result or a CompletedWithError.
    private var state: Any? = ACTIVE

    val isCompleted: Boolean
        get() = state !== ACTIVE

    /** Completes with proposed unless already complete; returns the state that holds. */
    fun makeCompleting(proposed: Any?): Any? {
        if (state === ACTIVE) state = proposed
        return state
    }

    /** Completes with proposed; a job completes only once. */
    fun makeCompletingOnce(proposed: Any?): Any? {
        check(state === ACTIVE) { "Job $this is already complete or completing, but is being completed with $proposed" }
        state = proposed
        return proposed
    }

    /** Runs after the block completed on the caller's thread, which takes the result itself. */
    open fun afterUndispatchedCompletion() {
    }

    override fun resumeWith(result: Result<Any?>) {
        val completed = makeCompletingOnce(result.fold({ it }, { CompletedWithError(it, false) }))
        if (completed is CompletedWithError) {
            uCont.resumeWith(Result.failure(completed.cause))
        } else {
            uCont.resumeWith(Result.success(completed))
        }
    }
}

/** The value a completed job's state holds. */
fun unboxState(state: Any?): Any? = state

/** A timeout of coroutine, the job whose time ran out. */
class TimeoutError(message: String, @JvmField val coroutine: Any?) : CancellationException(message)

/** A failure of a dispatcher while dispatching; error is what it threw. */
class DispatchFailure(@JvmField val error: Throwable) : RuntimeException(error)
