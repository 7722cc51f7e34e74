/*
 * Stands in for Compose foundation's drag pieces under the names the drag node
 * (AbstractStreamSession) uses: the interaction source it reports drags on (EventFlowHolder is
 * one), the stop interaction and the queue of drag events.
 */
package app.core

/** Where drag interactions go: emit suspends until taken, trySend drops them when full. */
interface EventChannel : PressEventSink {
    fun tryEmit(interaction: Holder3)

    fun trySend(interaction: Holder3) = tryEmit(interaction)
}

typealias StopWrapper = DelegateRelease
typealias EventQueue = kotlinx.coroutines.channels.Channel<Any?>
