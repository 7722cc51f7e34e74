/*
 * One sync of a bot run (ConversationSyncJob.runSyncAction): sends the event into the direct room
 * as a reply to the given key and answers with the new message's id, the key that later events of
 * the run reply to, and the room's history after it.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class ConversationMutationUseCase(
    private val chatSync: ChatSync,
    private val event: RoomBotEvent,
    @Suppress("unused") private val plan: SendPlan,
    @Suppress("unused") private val roomId: String,
    @Suppress("unused") private val buffer: LogBuffer,
    @Suppress("unused") private val replacements: Box<Any?>,
    private val replyTo: String,
    @Suppress("unused") private val sent: MutableMap<String, RoomBotEvent>,
) : suspend (CoroutineScope) -> Pair<String, DirectRoomHistory> {

    override suspend fun invoke(scope: CoroutineScope): Pair<String, DirectRoomHistory> {
        // An empty key is a run that replies to nothing.
        val id = chatSync.sendMessage(event, replyTo.ifEmpty { null })
        return Pair(id, chatSync.loadState())
    }
}
