/*
 * Stand-in for Compose material's internal anchored-draggable helpers under their shrunk name:
 * a(state, target, velocity) animates a state to target's anchor from velocity; c(inputs, block)
 * runs block with the inputs' value and runs it again, from the start, each time that value
 * changes before it is done (the drag of anchoredDrag follows new anchors or a new target).
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.snapshotFlow
import app.core.Session
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

object a {
    @JvmStatic
    suspend fun a(state: Session, target: Any?, velocity: Float) {
        state.animateTo(target, velocity)
    }

    @JvmStatic
    @JvmName("restartable")
    suspend fun c(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
        try {
            coroutineScope {
                snapshotFlow(inputs).collectLatest { latest ->
                    block(latest)
                    throw Finished()
                }
            }
        } catch (done: Finished) {
        }
    }

    /** c in its compiled form, as a hand-written state machine calls it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(inputs: Any?, block: Any?, continuation: Continuation<Any?>): Any? =
        suspend { c(inputs as () -> Any?, block as suspend (Any?) -> Unit) }.startCoroutineUninterceptedOrReturn(continuation)

    // Ends the collection once a run of the block completes.
    private class Finished : RuntimeException()
}
