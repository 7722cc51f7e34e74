/*
 * Stand-in for kotlinx.coroutines' internal ScopeCoroutine and its completion states as
 * startUndispatched drives them: the job a suspend block runs in (its context carries a child job
 * of the caller's, which a timeout cancels), completed once with the block's result or a
 * CompletedWithError, which then resumes the continuation that waits for it. iw3 is the timeout
 * coroutine of withTimeoutOrNull under its shrunk name: when its time is up it completes with a
 * TimeoutError (hw3) of its own and cancels the block's job.
 */
package app.core

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/** What makeCompletingOnce returns while the job's children still run. */
@JvmField
val WAITING_FOR_CHILDREN: Any = ba1("COMPLETING_WAITING_CHILDREN", 0)

private val ACTIVE = ba1("ACTIVE", 0)

open class ScopeJob(@JvmField val uCont: Continuation<Any?>) : Continuation<Any?> {
    // The job of the block's own coroutine, a child of the caller's.
    private val job = Job(uCont.context[Job])

    override val context: CoroutineContext = uCont.context + job

    // ACTIVE until the job completes, then its result or a CompletedWithError.
    private var state: Any? = ACTIVE
    private val handlers = ArrayList<(Throwable?) -> Unit>()

    val isCompleted: Boolean
        get() = state !== ACTIVE

    /** Completes with proposed unless already complete; returns the state that holds. */
    fun makeCompleting(proposed: Any?): Any? {
        if (state === ACTIVE) complete(proposed)
        return state
    }

    /** Completes with proposed; a job completes only once. */
    fun makeCompletingOnce(proposed: Any?): Any? {
        check(state === ACTIVE) { "Job $this is already complete or completing, but is being completed with $proposed" }
        complete(proposed)
        return proposed
    }

    private fun complete(proposed: Any?) {
        state = proposed
        val cause = (proposed as? CompletedWithError)?.cause
        if (cause != null) job.cancel(cause as? CancellationException ?: CancellationException(cause.message, cause)) else job.complete()
        for (handler in handlers) handler(cause)
        handlers.clear()
    }

    /** Runs handler once the job completes, with its failure or null. */
    fun invokeOnCompletion(handler: (Throwable?) -> Unit) {
        if (state === ACTIVE) handlers.add(handler) else handler((state as? CompletedWithError)?.cause)
    }

    /** Runs after the block completed on the caller's thread, which takes the result itself. */
    open fun afterUndispatchedCompletion() {
    }

    override fun resumeWith(result: Result<Any?>) {
        // A block that resumes after its job completed (timed out) finds no one waiting.
        if (state !== ACTIVE) return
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

/** A timeout of coroutine, the job whose time ran out (J). */
class TimeoutError(message: String, @JvmField val coroutine: Any?) : CancellationException(message) {
    val J: Any?
        get() = coroutine
}

typealias hw3 = TimeoutError

/** A failure of a dispatcher while dispatching; error is what it threw. */
class DispatchFailure(@JvmField val error: Throwable) : RuntimeException(error)

/** The timeout coroutine: N milliseconds, L its context, M the frame its context is read from (g). */
class iw3(@JvmField val N: Long, uCont: Continuation<Any?>) : ScopeJob(uCont), Runnable {
    @JvmField
    val L: CoroutineContext = context

    @JvmField
    val M: Frame = Frame(context)

    class Frame(private val context: CoroutineContext) {
        fun g(): CoroutineContext = context
    }

    override fun run() {
        val error = TimeoutError("Timed out waiting for $N ms", this)
        if (!isCompleted) {
            makeCompleting(CompletedWithError(error, false))
            uCont.resumeWith(Result.failure(error))
        }
    }
}

/** Runs blocks after a delay on one shared thread, for timeouts. */
class TimeoutScheduler private constructor() {
    fun q(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val future = executor.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        return DisposableHandle { future.cancel(false) }
    }

    companion object {
        private val executor = ScheduledThreadPoolExecutor(1) { r -> Thread(r, "timeouts").apply { isDaemon = true } }

        @JvmField
        val INSTANCE = TimeoutScheduler()
    }
}

/** Disposes handle once the job it is installed on completes (DisposeOnCancel). */
class qx0(private val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }
}
