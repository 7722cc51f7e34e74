/*
 * A plain (not bot-mode) chat turn: the thread's earlier turns and the prompt go to the session's
 * inference client with no tools. Mode 1 streams the reply into the session's last turn as it
 * comes (AssistantCallback kind 2); mode 0 fetches it whole. The reply text is returned, and
 * FetchJob writes it as the completed turn.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SessionSyncTask(
    private val session: ChatSession,
    private val config: ChatConfig,
    private val generation: Long,
    private val mode: Int,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val client = session.owner as InferenceClient
        val conversation = ArrayList<ChatMessageConverter>()
        for (turn in config.messages) {
            val entry = turn as ChatEntry
            conversation += message("user", entry.prompt, entry.attachments ?: emptyList<Any?>())
            if (entry.reply.isNotBlank()) conversation += message("assistant", entry.reply, emptyList<Any?>())
        }
        conversation += message("user", config.prompt, emptyList<Any?>())
        val onToken = if (mode == 0) null else AssistantCallback(session, generation, 2)
        val result = client.streamChatCompletions(config.model.orEmpty(), conversation, emptyList(), config.options,
            onToken?.let { callback -> { token: String -> callback.transform(token); Unit } })
        return result.content
    }

    private fun message(role: String, text: String, attachments: List<*>) =
        ChatMessageConverter(ChatMessage(null, role, text, emptyList<Any?>(), null, null, attachments), 0)
}
