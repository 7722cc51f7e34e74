/*
 * Emits each value to the collector after mapping it through source.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class FlowRelay(
    private val source: suspend (Any?) -> Any?,
) {
    suspend fun relay(collector: FlowCollector<Any?>, value: Any?) {
        val mapped = source(value)
        collector.emit(mapped)
    }
}
