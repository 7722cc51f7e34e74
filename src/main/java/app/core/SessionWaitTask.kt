/*
 * Calls the stored suspend activity with callback as its receiver and the pointer change's current
 * position (an offset packed in a long) as its argument.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SessionWaitTask(
    private val activity: suspend EmptyCallback.(Long) -> Unit,
    private val callback: EmptyCallback,
    private val session: PointerInputChange,
    val deletePermi: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity(callback, session.position)
    }
}
