/*
 * What one assistant turn is sent with: the prompt, the earlier turns of its thread, the chosen
 * model and reasoning effort, whether the assistant runs it with its tools (enabled, a bot-mode
 * thread) and whether the reply is fetched whole rather than streamed (blocking), and the persona
 * that a bot-mode turn runs as.
 */
package app.core

class ChatConfig(
    @JvmField val prompt: String,
    @JvmField val messages: List<Any?>,
    @JvmField val model: String?,
    @JvmField val effort: ReasoningEffort?,
    @JvmField val enabled: Boolean,
    @JvmField val blocking: Boolean,
    @JvmField val persona: BotPersona? = null,
)
