/*
 * Stands in for the compiled (continuation-passing) forms of kotlinx.coroutines calls that the
 * Kotlin step files make: each returns its result, or COROUTINE_SUSPENDED and later resumes the
 * continuation it was given. The served library does the work.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** The commands a sharing policy gives a shared flow. */
typealias WhileCommand = kotlinx.coroutines.flow.SharingCommand

/** emit in compiled form. */
@Suppress("UNCHECKED_CAST")
fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<*>): Any? =
    (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

object Delays {
    /** delay in compiled form. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<*>): Any? =
        (suspend { kotlinx.coroutines.delay(millis) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
