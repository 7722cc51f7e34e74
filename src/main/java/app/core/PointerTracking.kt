/*
 * What the compiled pointer coroutines (ParentSyncJob) call: the pointer waits with their own
 * continuation passed, the checks they make on pointers and events, and the holder of the pointer
 * a gesture follows (its id in store, -1 when none, and its packed position in docId).
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** awaitPointerEvent(pass) with the caller's continuation: the event, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun AwaitPointerEventScope.awaitPointerEvent(pass: PointerEventPass, continuation: Continuation<*>): Any? =
    suspend { awaitPointerEvent(pass) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<PointerEvent>)

object PointerGestures {
    /**
     * awaitFirstDown with the caller's continuation; bit 1 of mask leaves requireUnconsumed at
     * its default (true), otherwise downs already consumed count too.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun awaitFirstDown(scope: AwaitPointerEventScope, continuation: Continuation<*>, mask: Int): Any? =
        suspend { scope.awaitFirstDown(requireUnconsumed = mask and 1 != 0) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<PointerInputChange>)
}

val PointerInputChange.id: Long get() = pointerId

object PointerChecks {
    @JvmStatic
    fun sameId(id: Long, other: Long): Boolean = id == other

    /** An event with no pointer pressed. */
    @JvmStatic
    fun isIdle(event: PointerEvent): Boolean = event.changes.none { (it as PointerChange).pressed }
}

/** The pointer a gesture follows: its id (store, -1 when none) and packed position (docId). */
class PointerTracker {
    @JvmField var store: Long = -1L
    @JvmField var docId: Long = 0L
}
