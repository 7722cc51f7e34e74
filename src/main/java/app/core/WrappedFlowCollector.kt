/*
 * A Flow that collects upstream through one of two wrappers, chosen by index. Index 0 passes a
 * fresh BooleanRef to a DropWhileCollector. Any other index collects through an AbortSignal
 * sentinel and treats that sentinel's own AbortFlowSignal as normal completion.
 */
package app.core

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class WrappedFlowCollector(
    private val upstream: Flow<Any?>,
    private val transform: Function2<Any?, Any?, Any?>,
    private val index: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (index) {
            0 -> {
                // A new ref for each collect call keeps repeated collections from sharing state.
                val holder = Ref.BooleanRef()
                upstream.collect(DropWhileCollector(3, holder, collector, transform))
            }

            else -> {
                val sentinel = AbortSignal(2, transform, collector)
                try {
                    upstream.collect(sentinel)
                } catch (e: AbortFlowSignal) {
                    // An abort raised by another collector is not ours to swallow.
                    if (e.owner != sentinel) throw e
                    // Even after its own abort ends collection normally, ensureActive still throws
                    // if the coroutine was cancelled in the meantime.
                    coroutineContext.ensureActive()
                }
            }
        }
    }
}
