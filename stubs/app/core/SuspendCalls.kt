/*
 * Suspending library calls in the compiled form the coroutine bodies (SyncTask2) use, the
 * continuation passed last: kotlinx.coroutines' delay and withContext, and Compose foundation's
 * awaitEachGesture.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
private fun <T> compiled(continuation: Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

object SuspendCalls {
    @JvmStatic
    fun awaitGestures(scope: NamedTypeMarker, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? =
        compiled(continuation) { awaitEachGesture(scope, block) }

    @JvmStatic
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? =
        compiled(continuation) { kotlinx.coroutines.delay(timeMillis) }
}

object Dispatching {
    /** withContext(context, block), block a compiled suspend (CoroutineScope) -> T. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: Any?, continuation: Continuation<*>): Any? =
        compiled(continuation) { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
}
