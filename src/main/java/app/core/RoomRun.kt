/*
 * Starting a bot run from the room's run dialog (RoomContent): RoomActionLambda is the dialog's
 * start button. It builds the run's request event (the picked kind, addressed to the first bot,
 * with the request text, a new run id and its targets: the summarised items, or the second bot
 * of a discussion) and hands the plan to the room's run starter (ActionHandler2 14), which syncs
 * it into the room through ConversationSyncJob and clears the dialog's state.
 */
package app.core

import java.util.UUID

/** A run carried out by the room's bots on their own hosts: the request event is all the app sends. */
class RoomRunPlan(bots: List<BotPersona>, event: RoomBotEvent, eventKey: String) : SendPlan(bots, event, eventKey) {
    override suspend fun execute(
        primary: Any?,
        content: String,
        dispatcher: kotlin.coroutines.CoroutineContext,
        replies: ReplyUpdateHandler,
        onItem: suspend (RoomBotEvent) -> Unit,
    ) {
    }
}

class RoomActionLambda(
    private val paired: Boolean,
    private val first: BotPersona,
    private val second: BotPersona?,
    private val start: Transform,
    private val text: String,
    private val summary: Boolean,
    private val selection: RoomSelection,
    @Suppress("unused") private val run: BotRunEvent?,
    private val details: RoomDetails,
    private val intent: ja2,
) : Supplier2 {
    override fun invoke(): Any? {
        val targets = when {
            summary -> selection.scopeItems.mapNotNull { (it as? PendingItem)?.id() }.take(16)
            paired && second != null -> listOf(second.id)
            else -> emptyList()
        }
        val event = RoomBotEvent(intent.value as RefreshOptions, first.id, first.name, text, UUID.randomUUID().toString(), targets, null)
        // A task answers the held item: the event replies to it.
        val replyTo = details.pendingItem?.item?.id() ?: ""
        start.transform(RoomRunPlan(listOfNotNull(first, second), event, replyTo))
        return UnitValue.INSTANCE
    }
}
