/*
 * The blocks that DelegatingRepository hands to withContext: each calls one method of the
 * wrapped DataSource with the arguments it was made with, so the call runs on the repository's
 * dispatcher. The trailing kind picks the method (see DelegatingRepository).
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Calls the wrapped source once with this block as its continuation; the result goes back to withContext. */
abstract class RepositoryTask(@JvmField val owner: DelegatingRepository, completion: Continuation<*>?) :
    SuspendBlock(2, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>?)), Function2<Any?, Any?, Any?> {
    private var label = 0

    abstract fun copy(completion: Continuation<*>): RepositoryTask

    abstract suspend fun call(source: DataSource): Any?

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (copy(completion) as Continuation<Unit>)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as Continuation<*>) as RepositoryTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 1) return result.getOrThrow()
        result.getOrThrow()
        label = 1
        return (suspend { call(owner.delegate) }).startCoroutineUninterceptedOrReturn(this)
    }

    /** Calls a method that takes its continuation as a Continuation3 frame, which hands the result on. */
    protected suspend fun relay(call: (Continuation3) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        call(object : Continuation3(continuation) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        })
    }
}

/** removeByKey (0), getByKey (1) and fetchByKey (2) of [key]. */
class KeyedContinuation(owner: DelegatingRepository, @JvmField val key: String, completion: Continuation<*>?, @JvmField val kind: Int) :
    RepositoryTask(owner, completion) {
    override fun copy(completion: Continuation<*>) = KeyedContinuation(owner, key, completion, kind)

    override suspend fun call(source: DataSource): Any? = when (kind) {
        0 -> relay { source.removeByKey(key, it) }
        1 -> source.getByKey(key)
        else -> source.fetchByKey(key)
    }
}

/** updateByKey with a command snapshot (1) and collectWithKey with a service (2), of [key]. */
class CollectContinuation(
    owner: DelegatingRepository,
    @JvmField val key: String,
    @JvmField val value: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : RepositoryTask(owner, completion) {
    override fun copy(completion: Continuation<*>) = CollectContinuation(owner, key, value, completion, kind)

    override suspend fun call(source: DataSource): Any? =
        if (kind == 1) source.updateByKey(key, value as CommandSnapshot)
        else relay { source.collectWithKey(key, value as AssistantService, it) }
}

/** emitAll of a transfer (9). */
class ContinuationTask(owner: DelegatingRepository, @JvmField val transfer: RemoteTransfer, completion: Continuation<*>?, @JvmField val kind: Int) :
    RepositoryTask(owner, completion) {
    override fun copy(completion: Continuation<*>) = ContinuationTask(owner, transfer, completion, kind)

    override suspend fun call(source: DataSource): Any? = source.emitAll(transfer)
}
