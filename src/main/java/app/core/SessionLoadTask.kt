/*
 * The body of LogBuffer.load: opens the direct chat with the given friend through the buffer's
 * team repository (creating its team when the load is forced), keeps it as the buffer's session and
 * shows its stored history, unless the buffer has moved on to another chat meanwhile.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SessionLoadTask(
    private val buffer: LogBuffer,
    private val sessionId: String,
    private val forced: Boolean,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val chat = withContext(buffer.dispatcher) { buffer.config.openTeam(sessionId, forced) }
        val history = withContext(buffer.dispatcher) { chat.loadState() }
        if (buffer.stateFlow.value.id != sessionId) return
        buffer.session = chat
        buffer.stateFlow.update { it.copy(history = history) }
    }
}
