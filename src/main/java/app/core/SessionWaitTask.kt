/*
 * Calls the stored suspend activity with callback as its receiver and the pointer change's current
 * position as its argument.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope

class SessionWaitTask(
    private val activity: suspend EmptyCallback.(Offset) -> Unit,
    private val callback: EmptyCallback,
    private val session: PointerInputChange,
    val deletePermi: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity(callback, session.position)
    }
}
