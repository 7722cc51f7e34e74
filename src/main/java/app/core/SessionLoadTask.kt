/*
 * The body of LogBuffer.load: opens the direct chat with the given friend through the buffer's
 * team repository (creating its team when the load is forced), keeps it as the buffer's session and
 * shows its stored history, unless the buffer has moved on to another chat meanwhile; and the job
 * that opens a mention's context in the open chat.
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

/**
 * Opens the context of a mention in the buffer's open chat (DispatchLambda 7): the chat's stored
 * history is read again and shown anchored at the mentioned event, unless another chat was opened
 * meanwhile.
 */
class MentionContextTask(
    private val buffer: LogBuffer,
    private val session: ChatSync,
    private val eventId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val history = withContext(buffer.dispatcher) { session.loadState() }
        if (buffer.session !== session) return
        // The anchor's time and sender come from the mentioned event itself.
        val anchored = DirectRoomHistory(history.items, history.roomId, eventId, history.version, history.reactions, null, null)
        buffer.stateFlow.update { it.copy(history = anchored) }
    }
}
