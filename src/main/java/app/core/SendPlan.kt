/*
 * A bot run planned for a direct room: the bots that answer (the first names the state), the event
 * that starts it with its key, and the run itself, which hands every event it emits to onItem.
 * ActionHandler2 (kind 14) starts it through ConversationSyncJob.
 */
package app.core

import kotlin.coroutines.CoroutineContext

abstract class SendPlan(
    @JvmField val bots: List<BotPersona>,
    @JvmField val event: RoomBotEvent,
    @JvmField val eventKey: String,
) {
    abstract suspend fun execute(
        primary: Any?,
        content: String,
        dispatcher: CoroutineContext,
        replies: ReplyUpdateHandler,
        onItem: suspend (RoomBotEvent) -> Unit,
    )
}
