/*
 * Stands in for Compose foundation's detectDragGesturesWithObserver as the text field's pointer
 * input (CoroutineTask 2) launches it: each drag gesture reports where it went down, each move
 * and its end or cancellation to the observer (a CancelHandler: onDelay, onDrag, onConfirm,
 * onCancel).
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CollectorTask(
    private val pointer: NamedTypeMarker,
    private val observer: CancelHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitEachGesture(
            pointer,
            DragGestureHandler(
                { true }, Ref.LongRef(), null,
                ContentFunction { down, _, _ -> observer.onDelay((down as PointerInputChange).position) },
                { _, amount -> observer.onDrag((amount as DelayDuration).value) },
                { observer.onCancel() },
                Transform { observer.onConfirm() },
                null,
            ),
        )
    }
}
