/*
 * withContext under the names the suspend steps call it by: run as a suspend call, runIn in its
 * compiled form (the caller's continuation given last, COROUTINE_SUSPENDED returned when it
 * suspends), and the dispatcher that background steps run on.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ContextRunner {
    suspend fun <T> run(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<*>): Any? =
        suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

object WorkDispatchers {
    @JvmField val background: CoroutineDispatcher = Dispatchers.IO
}
