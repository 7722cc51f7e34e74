/*
 * A bot run planned for a direct room: the bots that answer (the first names the state), the event
 * that starts it with its key, and the run itself, which hands every event it emits to onItem.
 * ActionHandler2 (kind 14) starts it through ConversationSyncJob.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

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

/** What a run's replacement box holds before any of its syncs left a replacement there. */
object Replacements {
    @JvmField val EMPTY: Map<String, String> = emptyMap()
}

/** The history with the room's title set; everything else is kept. */
fun DirectRoomHistory.copy(title: String?): DirectRoomHistory =
    DirectRoomHistory(items, roomId, anchorEventId, version, reactions, anchorTimestamp, anchorSender, title)

/**
 * The run's handler for updates to its reply (execute's replies): syncs an updated event into the
 * room as a reply to the run's reply key, under the buffer's queue lock and only while the run
 * still owns the buffer, then records the event under the key it got.
 */
class ReplyUpdateHandler(
    private val generation: Long,
    private val bizCode: String,
    private val replyKey: String,
    private val sent: MutableMap<String, RoomBotEvent>,
    private val buffer: LogBuffer,
    private val chatSync: ChatSync,
    private val owner: Job?,
    private val replacements: Box<Any?>,
    private val plan: SendPlan,
    private val source: StateHolder2,
) : suspend (RoomBotEvent) -> Unit {
    override suspend fun invoke(item: RoomBotEvent) {
        val key = buffer.queue.withLock {
            check(owns())
            val (key, history) = withContext(
                buffer.dispatcher,
                ConversationMutationUseCase(chatSync, item, plan, bizCode, buffer, replacements, replyKey, sent),
            )
            check(owns())
            buffer.stateFlow.update { it.copy(history = history.copy(title = it.history?.title ?: history.title)) }
            key
        }
        sent[key] = item
    }

    private fun owns(): Boolean = buffer.owner === owner && buffer.generation == generation &&
        buffer.active && buffer.chatSync === chatSync && source.isEnabled()
}
