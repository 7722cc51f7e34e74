/*
 * Stands in for kotlinx.coroutines' Flow under the name some files use. A flow gives either the
 * suspend collect or its compiled form collectValue (which returns COROUTINE_SUSPENDED or Unit);
 * each default hands on to the other.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface ValueFlow {
    suspend fun collect(collector: ValueCollector) {
        suspendCoroutineUninterceptedOrReturn<Unit> { collectValue(collector, it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun collectValue(collector: ValueCollector, continuation: ResumeHandle): Any? =
        (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** A flow that operators call in compiled form, with the caller's continuation. */
interface UpstreamFlow : ValueFlow {
    fun collect(collector: Any?, continuation: ResumeHandle): Any? =
        collectValue(collector as ValueCollector, continuation)
}
