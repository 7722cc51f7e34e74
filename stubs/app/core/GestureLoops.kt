/*
 * Stand-in for Compose foundation's awaitEachGesture as the pointer handlers call it
 * (CoroutineUtils.runWith): in the pointer input node's event scope, runs block once per gesture
 * and, after each, waits until every pointer is up before the next starts.
 */
@file:JvmName("GestureLoops")

package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun awaitEachGesture(scope: NamedTypeMarker, block: Function2<Any?, Any?, Any?>) {
    val gestures: suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
            while (currentEvent.changes.any { it.pressed }) awaitPointerEvent(PointerEventPass.Final)
        }
    }
    (scope as PointerInputNode).awaitPointerEvent(object : sb1 {
        @Suppress("UNCHECKED_CAST")
        override fun e(first: Any?, second: Any?): Any? =
            gestures.startCoroutineUninterceptedOrReturn(first as AwaitPointerEventScope, second as Continuation<Unit>)
    })
}
