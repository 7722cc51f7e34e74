/*
 * What a direct room's screen shows: the room that is open (id) with its history, the message
 * being sent (sessionText), whether a load runs (loading, also read as busy) or a message is being
 * sent, the last error, the results of the last send and refresh, the room's name and its items
 * (also read as chats), and of a bot run: when it last synced, its error as a string resource and
 * the request it serves. Java callers copy it through the static copy, where a set bit k + 1 of
 * mask keeps the field of argument k (bit 0 is the id, which that copy keeps).
 */
package app.core

data class ChatUiState(
    @JvmField val id: String? = null,
    @JvmField val history: DirectRoomHistory? = null,
    @JvmField val sessionText: SessionText? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val error: Any? = null,
    @JvmField val sending: Boolean = false,
    @JvmField val sessionResult: Any? = null,
    @JvmField val refreshResult: Any? = null,
    @JvmField val name: String? = null,
    @JvmField val items: List<Any?> = emptyList(),
    @JvmField val lastSyncedAt: Long? = null,
    @JvmField val errorMessageResource: Int? = null,
    @JvmField val activeRequest: Any? = null,
) {
    @JvmField val busy: Boolean = loading
    @JvmField val chats: List<Any?> = items

    /** A message on its way into the room: its text as last edited. */
    data class SessionText(@JvmField val text: String)

    companion object {
        @JvmStatic
        fun copy(
            from: ChatUiState, history: DirectRoomHistory?, sessionText: SessionText?, loading: Boolean, error: Any?,
            sending: Boolean, sessionResult: Any?, refreshResult: Any?, name: String?, items: List<Any?>?, mask: Int,
        ): ChatUiState = from.copy(
            history = if (mask and 2 != 0) from.history else history,
            sessionText = if (mask and 4 != 0) from.sessionText else sessionText,
            loading = if (mask and 8 != 0) from.loading else loading,
            error = if (mask and 16 != 0) from.error else error,
            sending = if (mask and 32 != 0) from.sending else sending,
            sessionResult = if (mask and 64 != 0) from.sessionResult else sessionResult,
            refreshResult = if (mask and 128 != 0) from.refreshResult else refreshResult,
            name = if (mask and 256 != 0) from.name else name,
            items = if (mask and 512 != 0) from.items else items ?: emptyList(),
        )
    }
}
