/*
 * The signed-in account's assistant chat: it runs the turns of the account's conversation against
 * the account's inference client under the session's grant (the chat history loaded for the
 * account), on the given scope and dispatcher, and publishes the chat's state. OpenSessionJob
 * shuts the previous account's session down before it publishes a new one, so two sessions never
 * run side by side; a shut-down session is closed and does nothing more. Each turn gets a new
 * generation; a result from an older generation, or one arriving after close, is dropped.
 */
package app.core

import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatSession(
    @JvmField val owner: Any?,
    @JvmField val grant: Any?,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val connectivity: Any?,
    @JvmField val network: Any?,
    @JvmField val errorHandler: Any?,
    @JvmField val timing: Any?,
    @JvmField val report: Any?,
    private val gate: EnabledGate,
    // Where a saved search key goes: the bot owner's search endpoint.
    @JvmField val searchClient: GatewayClient? = null,
    // Where the chat's models come from: the account's model catalogue.
    @JvmField val catalog: ModelCatalogClient? = null,
    // Where the chat's personas come from: the built-in ones and the account's own.
    @JvmField val personaRepository: PersonaRepository? = null,
) {
    @Volatile @JvmField var closed = false
    // The turn that runs now, if any.
    @JvmField var job: Job? = null
    // The attachments that each message of the conversation carries, by message id.
    @JvmField val attachmentsByMessage = LinkedHashMap<String, List<Any?>>()
    // The store the history was loaded from; a newer load (a newer revision) makes this one stale.
    private val history = grant as? HistorySession
    @JvmField val repository: ChatStore? = history?.store
    @JvmField val clock: Any? = timing
    @JvmField var generation = 0L

    @JvmField val state: StateCell<ChatMessage> = (repository?.state as? ChatDraftState ?: ChatDraftState()).let { draft ->
        StateCell(ChatMessage(draft, personaRepository?.getAllPersonas() ?: emptyList<Any?>(), null, emptyList<Any?>(), emptyList<Any?>(), false, draft.model,
            false, null, emptyList<Any?>(), false, null, emptyList<Any?>(), null, null))
    }

    fun isEnabled(): Boolean = !closed && gate()

    /** Closes the session and cancels the turn that runs. */
    fun shutdown() {
        val running = synchronized(this) {
            closed = true
            job.also { job = null }
        }
        running?.cancel()
    }

    /** Stops the turn that runs; its generation then records the turn as stopped. */
    fun cancel() {
        synchronized(this) { job }?.cancel()
    }

    /** Stores [draft] as the store's state while this session's load is still the latest, and saves it when [persist]. */
    fun commitState(draft: ChatDraftState, persist: Boolean) {
        val store = repository ?: return
        val loaded = history ?: return
        synchronized(store) {
            if (store.revision != loaded.revision) return
            store.state = draft
            if (persist) {
                (store.store as StateHolder2).storeSecureValue("ai.history.v1", ChatStore.encodeHistory(loaded.username, draft))
            }
        }
    }

    private fun publish(draft: ChatDraftState, pending: Boolean = state.value.pending, modelId: String? = state.value.selectedModelId) {
        state.value = ChatMessage.copy(state.value, draft, null, null, null, null, false, modelId, pending, null, false,
            null, null, null, null, 0x7fff and (1 or 128 or 256).inv())
        commitState(draft, true)
    }

    fun selectMessage(threadId: String?) = synchronized(this) {
        val current = state.value
        if (closed || current.isRunning()) return
        val d = current.draft
        publish(ChatDraftState(d.draft, d.model, threadId, d.threads))
    }

    /**
     * Loads the account's model catalogue as the chat's models (the model sheet's rows, by id);
     * loading is set while it runs. A chat with no model yet takes the catalogue's first; a model
     * already chosen stays. The catalogue gives no context size, so each shows as 0.
     */
    fun loadModels() {
        val client = catalog ?: return
        synchronized(this) {
            if (closed) return
            state.value = ChatMessage.copy(state.value, null, null, null, null, null, true, null, false, null, false,
                null, null, null, null, 0x7fff and 64.inv())
        }
        scope.launch(dispatcher) {
            val entries = client.fetchModels().first.models
            synchronized(this@ChatSession) {
                if (closed) return@launch
                state.value = ChatMessage.copy(state.value, null, null, null, entries.map { ModelInfo(it.id, it.name, it.source, 0) },
                    entries.map { it.id }, false, null, false, null, false, null, null, null, null, 0x7fff and (16 or 32 or 64).inv())
                val d = state.value.draft
                if (d.model.isNullOrBlank()) entries.firstOrNull()?.let { publish(ChatDraftState(d.draft, it.id, d.selected, d.threads), modelId = it.id) }
            }
        }
    }

    /**
     * Makes [modelId] the chat's model; a persona's id (the persona sheet's and list's rows pick one
     * by it) selects that persona instead, among the personas as the repository now has them.
     */
    fun switchModel(modelId: String?) = synchronized(this) {
        val current = state.value
        if (closed || current.isRunning()) return
        val d = current.draft
        val personas = personaRepository?.getAllPersonas() ?: current.personas
        if (personas.any { (it as BotPersona).id == modelId }) {
            state.value = ChatMessage.copy(current, null, personas, modelId, null, null, false, null, false, null, false,
                null, null, null, null, 0x7fff and (4 or 8).inv())
            return
        }
        publish(ChatDraftState(d.draft, modelId, d.selected, d.threads), modelId = modelId)
    }

    /** Keeps [text] as the draft that the composer shows and sendMessage sends. */
    fun editDraft(text: String) = synchronized(this) {
        if (closed) return
        val d = state.value.draft
        publish(ChatDraftState(text, d.model, d.selected, d.threads))
    }

    /** Turns bot mode of the selected thread on or off. */
    fun setBookmarked(botMode: Boolean) = synchronized(this) {
        val current = state.value
        if (closed || current.isRunning()) return
        val d = current.draft
        val threads = d.threads.map {
            val t = it as ChatThread
            if (t.id == d.selected) ChatThread(t.id, t.turns, t.draft, t.title, t.updatedAt, botMode, t.personaId) else t
        }
        publish(ChatDraftState(d.draft, d.model, d.selected, threads))
    }

    fun saveApiKey(key: String?) {
        searchClient?.setSearchEndpoint(key)
    }

    /**
     * Sends the draft as a new turn of the selected thread (a new thread when none is selected):
     * the turn starts streaming, the draft is cleared and the reply is fetched on the session's
     * scope. [fresh] sends it without the thread's earlier turns.
     */
    fun sendMessage(fresh: Boolean, effort: ReasoningEffort?) {
        val id: Long
        val config: ChatConfig
        synchronized(this) {
            val current = state.value
            val d = current.draft
            val prompt = d.draft.trim()
            if (!isEnabled() || current.isRunning() || prompt.isEmpty()) return
            val selected = d.threads.firstOrNull { (it as ChatThread).id == d.selected } as ChatThread?
            val earlier = if (fresh || selected == null) emptyList<Any?>() else selected.turns
            val turn = ChatEntry(prompt, d.model, "", TurnStatus.STREAMING, null, null, current.attachments, null)
            val now = System.currentTimeMillis()
            val thread = if (selected != null) {
                ChatThread(selected.id, selected.turns + turn, "", selected.title, now, selected.botMode, selected.personaId)
            } else {
                ChatThread(UUID.randomUUID().toString(), listOf(turn), "", null, now, false, null)
            }
            val threads = listOf<Any?>(thread) + d.threads.filter { (it as ChatThread).id != thread.id }
            id = ++generation
            config = ChatConfig(prompt, earlier, d.model, effort, thread.botMode, false, current.persona())
            publish(truncateState(ChatDraftState("", d.model, thread.id, threads)), pending = true)
            // The turn took the attachments; the next message starts without them.
            state.value = ChatMessage.copy(state.value, null, null, null, null, null, false, null, false, emptyList<Any?>(), false,
                null, null, null, null, 0x7fff and 512.inv())
        }
        val launched = scope.launch(dispatcher) { FetchJob(config, this@ChatSession, id, fresh)(this) }
        synchronized(this) { if (closed) launched.cancel() else if (id == generation) job = launched }
    }

    /**
     * Writes a turn's result into the last turn of the selected thread: [text] maps that turn to
     * its new form, and [prompt], when given, is put back as the draft. Dropped when the session
     * closed or a newer turn started.
     */
    fun updateLastMessage(id: Long, prompt: String? = null, messages: List<Any?>? = null, text: Transform) = synchronized(this) {
        if (closed || id != generation) return
        val d = state.value.draft
        val threads = d.threads.map {
            val t = it as ChatThread
            if (t.id != d.selected || t.turns.isEmpty()) t else {
                val turns = t.turns.toMutableList()
                turns[turns.size - 1] = text.transform(turns.last())
                ChatThread(t.id, turns, t.draft, t.title, t.updatedAt, t.botMode, t.personaId)
            }
        }
        job = null
        publish(ChatDraftState(prompt ?: d.draft, d.model, d.selected, threads), pending = false)
    }

    companion object {
        // The most threads, and turns per thread, that a history keeps (as many as a load reads).
        private const val LIMIT = 30

        /** Keeps the newest [LIMIT] threads and the last [LIMIT] turns of each. */
        @JvmStatic
        fun truncateState(draft: ChatDraftState): ChatDraftState {
            val threads = draft.threads.take(LIMIT).map {
                val t = it as ChatThread
                if (t.turns.size <= LIMIT) t else ChatThread(t.id, t.turns.takeLast(LIMIT), t.draft, t.title, t.updatedAt, t.botMode, t.personaId)
            }
            return ChatDraftState(draft.draft, draft.model, draft.selected, threads)
        }
    }
}
