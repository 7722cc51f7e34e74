/*
 * Stands in for a Compose foundation gestures helper under its shrunk name: b is the fling a
 * scrollable runs when a drag on it stops (ScrollingLogic.onDragStopped), in the compiled form its
 * callers use (the continuation passed last).
 */
package androidx.compose.foundation.gestures

import app.core.ScrollLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object a {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(logic: ScrollLogic, velocity: Long, continuation: Continuation<*>): Any? =
        suspend { logic.onDragStopped(velocity) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
