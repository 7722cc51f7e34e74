/*
 * The bot-mode assistant turn: the request a turn is sent with (the ChatConfig, read as an
 * AssistantRequest), the tools the persona may use, the loop that lets the model call them
 * (get_current_datetime, calculate, web_fetch, web_search on WebSearch) until it answers, and the
 * callbacks that stream the reply and the live tool trace into the chat session.
 */
package app.core

import java.util.TimeZone
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

typealias AssistantRequest = ChatConfig

/** The tools the persona allows: the local ones with enableTools, web_search with enableSearch. */
val ChatConfig.tools: List<ToolDefinition>
    get() = BotTools.all.filter { tool ->
        val p = persona
        p == null || if (tool.name == BotTools.WEB_SEARCH) p.enableSearch else p.enableTools
    }

/** The reasoning effort sent with the turn; the standard effort sends none. */
val ChatConfig.options: String?
    get() = effort?.takeIf { it != ReasoningEffort.STANDARD }?.name?.lowercase()

/** The time zone that dates are given in when the model names none. */
val ChatConfig.language: String
    get() = TimeZone.getDefault().id

/** The persona that runs the turn: its system prompt, and its id and name for the trace. */
val ChatConfig.instructions: BotPersona?
    get() = persona

object BotTools {
    const val WEB_SEARCH = "web_search"

    private fun tool(name: String, description: String, argument: String?, argumentText: String?) =
        ToolDefinition(name, description, buildJsonObject {
            put("type", "object")
            putJsonObject("properties") {
                if (argument != null) putJsonObject(argument) {
                    put("type", "string")
                    put("description", argumentText)
                }
            }
            if (argument != null) put("required", Json.parseToJsonElement("[\"$argument\"]"))
        })

    @JvmField
    val all: List<ToolDefinition> = listOf(
        tool("get_current_datetime", "The current date and time.", "timezone", "IANA time zone, e.g. Europe/Paris"),
        tool("calculate", "Evaluates an arithmetic expression exactly.", "expression", "e.g. (2+3)*4^2"),
        tool("web_fetch", "Fetches an https page and returns its readable text.", "url", "absolute https URL"),
        tool(WEB_SEARCH, "Searches the web and returns titles, URLs and snippets.", "query", "search query"),
    )
}

/**
 * What the turn reports to its chat session, while the session still runs this generation:
 * kind 2 appends a streamed token to the reply of the selected thread's last turn, kind 3
 * publishes the tool steps done so far as the live trace (an empty list clears it).
 */
class AssistantCallback(@JvmField val session: ChatSession, private val generation: Long, private val kind: Int) : Transform {
    override fun transform(input: Any?): Any? {
        synchronized(session) {
            if (session.closed || session.generation != generation) return null
            val current = session.state.value
            if (kind == 3) {
                session.state.value = ChatMessage.copy(current, null, null, null, null, null, false, null, false, null, false,
                    null, input as List<*>, null, null, 0x7fff and 4096.inv())
                return null
            }
            val d = current.draft
            val threads = d.threads.map {
                val t = it as ChatThread
                if (t.id != d.selected || t.turns.isEmpty()) t else {
                    val turns = t.turns.toMutableList()
                    val last = turns.last() as ChatEntry
                    turns[turns.size - 1] = ChatEntry.copy(last, null, last.reply + input as String, null, null, null, null, 0xff and 4.inv())
                    ChatThread(t.id, turns, t.draft, t.title, t.updatedAt, t.botMode, t.personaId)
                }
            }
            session.state.value = ChatMessage.copy(current, ChatDraftState(d.draft, d.model, d.selected, threads), null, null, null,
                null, false, null, false, null, false, null, null, null, null, 0x7fff and 1.inv())
        }
        return null
    }
}

// At most this many rounds of tool calls before the model must answer without tools.
private const val MAX_TOOL_ROUNDS = 6

private fun wire(role: String, text: String, calls: List<ToolCall> = emptyList(), callId: String? = null, name: String? = null,
                 attachments: List<*> = emptyList<Any?>()) =
    ChatMessageConverter(ChatMessage(null, role, text, calls, callId, name, attachments), 0)

/**
 * Runs one bot turn on the assistant's inference client (primary; tertiary is its clock): the persona's prompt, the earlier turns and [prompt] go to the
 * model with [tools]; each tool call it makes is run and answered, and the steps are published
 * through [onSteps], until it answers without calls. The reply streams through [onToken].
 */
suspend fun AssistantService.runToolLoop(
    model: String?,
    messages: List<*>,
    prompt: String,
    tools: List<ToolDefinition>,
    effort: String?,
    timeZone: String,
    persona: BotPersona?,
    onToken: Transform,
    onSteps: Transform,
): BotRunOutcome {
    val client = primary as InferenceClient
    val conversation = ArrayList<ChatMessageConverter>()
    persona?.systemPrompt?.takeIf { it.isNotBlank() }?.let { conversation += wire("system", it) }
    for (turn in messages) {
        val entry = turn as ChatEntry
        conversation += wire("user", entry.prompt, attachments = entry.attachments ?: emptyList<Any?>())
        if (entry.reply.isNotBlank()) conversation += wire("assistant", entry.reply)
    }
    conversation += wire("user", prompt)
    val endpoint = (onToken as? AssistantCallback)?.session?.searchClient?.getSearchEndpoint().orEmpty()
    val steps = ArrayList<ToolStep>()
    val citations = ArrayList<Citation>()
    val reply = StringBuilder()
    onSteps.transform(emptyList<ToolStep>())
    var round = 0
    while (true) {
        val offered = if (round++ < MAX_TOOL_ROUNDS) tools else emptyList()
        val result = client.streamChatCompletions(model.orEmpty(), conversation, offered, effort) {
            reply.append(it)
            onToken.transform(it)
        }
        if (result.toolCalls.isEmpty()) {
            onSteps.transform(emptyList<ToolStep>())
            return BotRunOutcome(result.finishReason, reply.toString(),
                BotTrace(persona?.id, persona?.name, steps.toList(), citations.toList()))
        }
        val calls = result.toolCalls.map { ToolCall(it.id, it.name, it.arguments) }
        conversation += wire("assistant", result.content, calls)
        for (call in calls) {
            val answer = executeToolCall(call, timeZone, endpoint)
            citations += answer.citations
            conversation += wire("tool", answer.output, callId = call.id, name = call.name)
            steps += answer.step
            onSteps.transform(steps.toList())
        }
    }
}

/** What a tool call gave: the answer sent to the model, the trace's step and the sources it read. */
class ToolAnswer(@JvmField val output: String, @JvmField val step: ToolStep, @JvmField val citations: List<Citation>)
