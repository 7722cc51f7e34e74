/*
 * Applies a fixed delta, either to a ValueState for kind 0 or otherwise as the velocity with which
 * a ModalSheetState's draggable state settles (UiLambda 9 launches it when a drag of the sheet
 * stops).
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class ValueUpdater(
    private val kind: Int,
    private val delta: Float,
    private val source: Any,
) : Function2<Any?, Continuation<Any?>, Any?> {
    /** As Java callers launch it: the source, the delta, their continuation (null) and the kind. */
    constructor(source: Any, delta: Float, completion: Continuation<*>?, kind: Int) : this(kind, delta, source)

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val target = source as ValueState
                target.applyDelta(delta)
            }
            else -> {
                val sheetState = source as ModalSheetState
                sheetState.draggableState.settle(delta)
            }
        }
    }
}

/** Kind 0's target: a float state, moved by the delta. */
@Suppress("UNCHECKED_CAST")
private fun ValueState.applyDelta(delta: Float) {
    (this as androidx.compose.runtime.MutableState<Float>).value = (value as Float) + delta
}
