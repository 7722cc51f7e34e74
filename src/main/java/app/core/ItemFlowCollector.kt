/*
 * Compose foundation's interaction-state collectors as ItemCollector runs them: the interaction
 * source's updates go into a list of the interactions still in progress, and the sink state says
 * whether any is. Flag 0 follows presses (SizeValue, ended by QuoteAccepted or QuoteRejected),
 * flag 1 focus (PlaceholderState, ended by DelegatingSource), as ItemListCollector tells them.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The interaction source whose interactions ItemCollector follows. */
typealias ItemRepository = EventFlowHolder

/** The state that says whether an interaction of the followed kind is in progress. */
typealias ItemSink = androidx.compose.runtime.MutableState<Boolean>

@Suppress("UNCHECKED_CAST")
val EventFlowHolder.updates: Flow<Holder3> get() = flow as Flow<Holder3>

class ItemFlowCollector(
    private val active: ArrayList<Any?>,
    private val sink: ItemSink,
    private val flag: Int,
) : FlowCollector<Holder3> {
    override suspend fun emit(value: Holder3) {
        if (flag == 0) {
            when (value) {
                is SizeValue -> active.add(value)
                is QuoteAccepted -> active.remove(value.origin)
                is QuoteRejected -> active.remove(value.origin)
            }
        } else {
            when (value) {
                is PlaceholderState -> active.add(value)
                is DelegatingSource -> active.remove(value.delegate)
            }
        }
        sink.value = active.isNotEmpty()
    }
}
