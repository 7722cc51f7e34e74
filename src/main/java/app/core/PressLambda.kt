/*
 * A tap gesture's onPress: marks the pointer state pressed, emits the press to the interaction
 * source, and once the press ends emits its release or cancel and clears the state.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PressLambda(
    private val scope: CoroutineScope,
    private val pressed: MutableState,
    private val interactions: EventFlowHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LockedDensity, Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(gesture: LockedDensity, position: Offset) {
        val state = pressed as androidx.compose.runtime.MutableState<Any?>
        val press = SizeValue(position.packedValue)
        state.value = press
        scope.launch { interactions.emit(press) }
        val end: Holder3 = if (gesture.awaitRelease()) QuoteAccepted(press) else QuoteRejected(press)
        scope.launch { interactions.emit(end) }
        state.value = null
    }
}
