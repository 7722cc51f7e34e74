/*
 * What a member asks of the room's bots before a RoomBotEvent is sent (SyncTask2 mode 0): the kind,
 * the personas it needs (each must be in the member's catalog and added to the room by them), the
 * scope digest a summary was made over, and for a follow-up the message and run of the task it
 * continues. An answer (ASK) is checked by matches instead.
 */
package app.core

class BotRequest(
    @JvmField val kind: RefreshOptions,
    @JvmField val requirements: List<BotPersona>,
    @JvmField val digest: String?,
    @JvmField val parentId: String?,
    @JvmField val taskId: String?,
) {
    /**
     * An answer fits when the message it answers carries a bot request (not an answer) for a bot
     * that userId has added, that run has no answer yet in answers (run id to answer), and each
     * message handed to it is one of the room's events.
     */
    fun matches(events: List<*>, userId: String, messageId: String, messages: List<*>, answers: Map<*, *>): Boolean {
        if (kind != RefreshOptions.ASK) return false
        val asked = events.firstOrNull { (it as PendingItem).id() == messageId } as PendingItem? ?: return false
        val event = StateReducer.parse(asked.text() ?: return false) ?: return false
        return event.kind != RefreshOptions.ASK && StateReducer.reduce(events).grants(userId, event.name) &&
            (event.run == null || answers[event.run] == null) && events.containsAll(messages)
    }
}
