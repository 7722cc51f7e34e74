/*
 * AppComponents.collectAsColor's producer: writes what the flow function gives into the produced
 * state, again each time a state that the function reads is written.
 */
package app.core

import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation

class ValueProducer(
    private val flow: Supplier2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (ContextSink) -> Unit {
    override suspend fun invoke(sink: ContextSink) {
        snapshotFlow { flow.invoke() }.collect { sink.value = it }
    }
}
