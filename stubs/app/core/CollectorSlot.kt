/*
 * Stand-in for kotlinx.coroutines' StateFlowSlot as a state's collect (ObservableState.collect)
 * keeps it: whether the state was written since the collector last looked, and the wait for the
 * next write, both taken from the snapshot system's write observer. free stops the watch.
 */
package app.core

import kotlinx.coroutines.channels.Channel

class CollectorSlot(private val state: Any) {
    private val pending = Channel<Unit>(Channel.CONFLATED)
    private val unregister = SnapshotKt.registerGlobalWriteObserver(Transform { written ->
        if (written === state) pending.trySend(Unit)
        Unit
    })

    /** Whether the state was written since the last take or wait; clears the mark. */
    fun takePending(): Boolean = pending.tryReceive().isSuccess

    /** Suspends until the state is written. */
    suspend fun awaitPending() = pending.receive()

    fun free() = unregister.run()

    companion object {
        /** The last emitted value before the first emission. */
        @JvmField
        val NONE = Any()
    }
}
