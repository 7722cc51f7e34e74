/*
 * One message of an assistant conversation, and the state of the assistant chat that the screens
 * read under the same name.
 * - As a message: its id, role ("system", "developer", "user", "assistant" or "tool"), its text
 *   (also read as content), the tool calls an assistant message asks for, and for a tool message
 *   the id of the call it answers and the tool's name; attachments go with the message.
 * - As the chat's state: the stored history (draft), the personas and the selected one, the
 *   models and the selected model, whether a turn is running (pending), the attachments of the
 *   next message, the last query (which may be edited again) and the live trace of the running
 *   turn, with its last error and notice. copy and copyWith change the given fields of a copy;
 *   a set bit in mask keeps that field (bit 0 the draft, bits 2 to 14 the fields after it).
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class ChatMessage {
    // The chat's id (mode is the name some screens read it by).
    public final String id;
    public final String mode;
    public final String role;
    public final String text;
    public final String content;
    public final String name;
    public final String toolCallId;
    public final List toolCalls;
    public final List attachments;

    public final ChatDraftState draft;
    public final List personas;
    public final String selectedId;
    public final List models;
    public final List modelIds;
    public final boolean loading;
    public final String selectedModelId;
    public final String modelId;
    public final boolean pending;
    public final boolean busy;
    public final Object queryPrefs;
    public final List traceSteps;
    public final Object error;
    public final Object notice;

    public ChatMessage(String id, String role, String text) {
        this(id, role, text, null, null, null, Collections.emptyList());
    }

    public ChatMessage(String id, String role, String text, List toolCalls, String toolCallId, String name, List attachments) {
        this(null, Collections.emptyList(), null, Collections.emptyList(), Collections.emptyList(), false, null, false, id,
                attachments, false, null, Collections.emptyList(), null, null, role, text, toolCalls, toolCallId, name);
    }

    public ChatMessage(ChatDraftState draft, List personas, String selectedId, List models, List modelIds, boolean loading,
            String selectedModelId, boolean pending, String id, List attachments, boolean busy, Object queryPrefs,
            List traceSteps, Object error, Object notice) {
        this(draft, personas, selectedId, models, modelIds, loading, selectedModelId, pending, id, attachments, busy,
                queryPrefs, traceSteps, error, notice, null, null, null, null, null);
    }

    private ChatMessage(ChatDraftState draft, List personas, String selectedId, List models, List modelIds, boolean loading,
            String selectedModelId, boolean pending, String id, List attachments, boolean busy, Object queryPrefs,
            List traceSteps, Object error, Object notice, String role, String text, List toolCalls, String toolCallId,
            String name) {
        this.draft = draft;
        this.personas = personas;
        this.selectedId = selectedId;
        this.models = models;
        this.modelIds = modelIds;
        this.loading = loading;
        this.selectedModelId = selectedModelId;
        this.modelId = selectedModelId;
        this.pending = pending;
        this.id = id;
        this.mode = id;
        this.attachments = attachments;
        this.busy = busy;
        this.queryPrefs = queryPrefs;
        this.traceSteps = traceSteps;
        this.error = error;
        this.notice = notice;
        this.role = role;
        this.text = text;
        this.content = text;
        this.toolCalls = toolCalls;
        this.toolCallId = toolCallId;
        this.name = name;
    }

    public static ChatMessage copy(ChatMessage from, ChatDraftState draft, List personas, String selectedId, List models,
            List modelIds, boolean loading, String selectedModelId, boolean pending, List attachments, boolean busy,
            Object queryPrefs, List traceSteps, Object error, Object notice, int mask) {
        // Bit 1 is the chat's id, which a copy keeps.
        return new ChatMessage(
                (mask & 1) != 0 ? from.draft : draft,
                (mask & 4) != 0 ? from.personas : personas,
                (mask & 8) != 0 ? from.selectedId : selectedId,
                (mask & 16) != 0 ? from.models : models,
                (mask & 32) != 0 ? from.modelIds : modelIds,
                (mask & 64) != 0 ? from.loading : loading,
                (mask & 128) != 0 ? from.selectedModelId : selectedModelId,
                (mask & 256) != 0 ? from.pending : pending,
                from.id,
                (mask & 512) != 0 ? from.attachments : attachments,
                (mask & 1024) != 0 ? from.busy : busy,
                (mask & 2048) != 0 ? from.queryPrefs : queryPrefs,
                (mask & 4096) != 0 ? from.traceSteps : traceSteps,
                (mask & 8192) != 0 ? from.error : error,
                (mask & 16384) != 0 ? from.notice : notice,
                from.role, from.text, from.toolCalls, from.toolCallId, from.name);
    }

    public static ChatMessage copyWith(ChatMessage from, ChatDraftState draft, List personas, String selectedId, List models,
            List modelIds, boolean loading, String selectedModelId, boolean pending, List attachments, boolean busy,
            Object queryPrefs, List traceSteps, Object error, Object notice, int mask) {
        return copy(from, draft, personas, selectedId, models, modelIds, loading, selectedModelId, pending, attachments,
                busy, queryPrefs, traceSteps, error, notice, mask);
    }

    // A turn is running: the chat then keeps its title, attachments and history as they are.
    public boolean isRunning() {
        return this.pending || this.busy;
    }

    public boolean isBusy() {
        return isRunning();
    }

    public boolean isActive() {
        return isRunning();
    }

    public boolean isEmpty() {
        return isRunning();
    }

    // The selected persona, or the first one when none is selected.
    public BotPersona persona() {
        for (Object item : this.personas) {
            if (((BotPersona) item).id.equals(this.selectedId)) {
                return (BotPersona) item;
            }
        }
        return this.personas.isEmpty() ? null : (BotPersona) this.personas.get(0);
    }

    public BotPersona baseTrace() {
        return persona();
    }
}
