/*
 * A gesture handler that PointerInputDispatch kind 5 runs once per gesture (awaitEachGesture),
 * in the pointer input node's event scope.
 */
package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

interface Handler {
    suspend fun handle(scope: AwaitPointerEventScope)
}

class PointerBlock(
    private val handler: Handler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(p1: AwaitPointerEventScope) = handler.handle(p1)
}
