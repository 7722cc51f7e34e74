/*
 * Stand-in for Compose foundation's detectDownAndDragGesturesWithObserver as a text selection
 * handle's pointer handler (ChatUtils' handle, kind 1): each gesture waits for the touch slop, then
 * reports its start (where the pointer went down), each move and its stop or cancellation to the
 * handle's drag observer.
 */
package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.jvm.internal.Ref

class HandleDragHandler(private val observer: CancelHandler, @Suppress("UNUSED_PARAMETER") kind: Int) : PointerInputEventHandler {
    override suspend fun invoke(scope: NamedTypeMarker): Any? {
        val onStart = object : ContentFunction {
            override fun invoke(down: Any?, drag: Any?, overSlop: Any?): Any? {
                observer.onDelay((down as PointerInputChange).position)
                return Unit
            }
        }
        val onDrag = object : Function2<Any?, Any?, Any?> {
            override fun invoke(change: Any?, amount: Any?): Any? {
                observer.onDrag((amount as DelayDuration).value)
                return Unit
            }
        }
        val onEnd = Transform { observer.onConfirm(); Unit }
        val gesture = DragGestureHandler({ true }, Ref.LongRef(), null, onStart, onDrag, { observer.onCancel(); Unit }, onEnd, null)
        awaitEachGesture(scope, gesture)
        return Unit
    }
}
