/*
 * Stands in for the tap half of Compose foundation's text field pointer input as CoroutineTask 2
 * launches it (kind 23): a tap that lifts without a drag ends the field's selection where it
 * lifted (ScreenState.cancel, the selection manager's deselect).
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CoroutineBlock(
    private val pointer: NamedTypeMarker,
    private val state: ScreenState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val tap: suspend AwaitPointerEventScope.() -> Unit = {
            awaitFirstDown()
            val up = waitForUpOrCancellation()
            if (up != null) state.cancel(up.position)
        }
        awaitEachGesture(pointer, tap as Function2<Any?, Any?, Any?>)
    }
}
