/*
 * Wraps two unrelated callbacks behind one two-argument invoke, chosen by the mode each
 * constructor sets. Mode 0 takes one server-sent event of a streamed chat completion per call. It
 * checks cancellation and sign-in, parses the JSON chunk, appends choice 0's text to a shared
 * builder and sends it to onToken, merges tool-call fragments into a map keyed by index, and
 * records the finish reason; a later "[DONE]" sets the done flag. The flag, finish-reason box,
 * character counter, builder and map belong to the caller and change across calls, so one instance
 * must see the events in stream order. Mode 1 is a composable body that caches eight callbacks in
 * remembered slots and renders ChatScreen.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.coroutines.CoroutineContext;

public final class ChatStreamParser implements Function2
{
    /**
     * Selects the branch of invoke: 0 parses stream events and 1 renders the chat screen.
     */
    public final int mode;
    /**
     * Each of these fields holds a different value per mode; the constructors show the mapping and
     * invoke casts the fields back to match.
     */
    public final Object context;
    public final Object state;
    public final Serializable text;
    public final Object sink;
    public final Transform onToken;
    public final Object toolCalls;
    public final Object buffer;
    public final Object extra;

    /**
     * Mode 1 constructor; canScrollDown is kept in onToken, jumpToBottom in toolCalls,
     * onFilesSelected in buffer and listState in extra.
     */
    public ChatStreamParser(final SyncManager viewModel, final CommandManager onDispatch, final String id2, final MutableState isAtBottom, final Transform canScrollDown, final Supplier2 jumpToBottom, final Transform onFilesSelected, final MutableState listState) {
        this.mode = 1;
        this.context = viewModel;
        this.state = onDispatch;
        this.text = id2;
        this.sink = isAtBottom;
        this.onToken = canScrollDown;
        this.toolCalls = jumpToBottom;
        this.buffer = onFilesSelected;
        this.extra = listState;
    }

    /**
     * Mode 0 constructor; the done flag is kept in text, emitEvent in onToken, totalChars in
     * toolCalls, fullContent in buffer and argBuffers in extra.
     */
    public ChatStreamParser(final CoroutineContext context, final InferenceClient client, final Flag state, final Box pendingFinishReason, final IntRef totalChars, final StringBuilder fullContent, final Transform emitEvent, final LinkedHashMap argBuffers) {
        this.mode = 0;
        this.context = context;
        this.state = client;
        this.text = state;
        this.sink = pendingFinishReason;
        this.onToken = emitEvent;
        this.toolCalls = totalChars;
        this.buffer = fullContent;
        this.extra = argBuffers;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Every throwable goes through rethrow, so checked exceptions from the branches leave
        // invoke unchanged and undeclared.
        try {
            switch (this.mode) {
                case 0: {
                    // Handles one server-sent event of a streamed chat completion.
                    final CoroutineContext coroutineContext = (CoroutineContext)this.context;
                    final InferenceClient client = (InferenceClient)this.state;
                    final Flag done = (Flag)this.text;
                    final Box pendingFinishReason = (Box)this.sink;
                    final IntRef totalChars = (IntRef)this.toolCalls;
                    final StringBuilder fullContent = (StringBuilder)this.buffer;
                    final LinkedHashMap argBuffers = (LinkedHashMap)this.extra;
                    final String event = (String)p1;
                    final String data = (String)p2;
                    // Checking cancellation first stops a cancelled coroutine before it parses or
                    // emits anything more.
                    AppHelpers2.ensureActive(coroutineContext);
                    // Sign-in is checked on every event, so signing out in the middle of a stream
                    // ends it with an action-required exception.
                    if (!client.session.isSignedIn()) {
                        throw new ActionRequiredException(RequiredAction.SIGN_IN);
                    }
                    // Once "[DONE]" has been accepted, any further event reaches the failed
                    // requirement at the end.
                    if (!done.value) {
                        // A "[DONE]" payload goes to the terminating branch unless the event is
                        // "error", which is always parsed as JSON.
                        if (!data.equals("[DONE]") || event.equals("error")) {
                            final JsonObject chunk = JsonAccess.jsonObject(JsonFormat.DEFAULT.parseToJsonElement(data));
                            // An error event is parsed first, so a payload that is not JSON fails
                            // in parsing rather than here.
                            if (event.equals("error")) {
                                throw InferenceClient.apiError((JsonElement)chunk.get("error"));
                            }
                            final JsonElement chunkError = (JsonElement)chunk.get("error");
                            // A missing error key and an explicit JSON null are both treated as no
                            // error.
                            if (chunkError != null && !chunkError.equals(JsonNull.INSTANCE)) {
                                throw InferenceClient.apiError((JsonElement)chunk.get("error"));
                            }
                            for (final JsonElement choiceElement : JsonAccess.jsonArray((JsonElement)MapUtils.getValue("choices", chunk))) {
                                final JsonObject choice = JsonAccess.jsonObject(choiceElement);
                                final JsonElement choiceError = (JsonElement)choice.get("error");
                                if (choiceError != null && !choiceError.equals(JsonNull.INSTANCE)) {
                                    throw InferenceClient.apiError((JsonElement)choice.get("error"));
                                }
                                final JsonPrimitive index = JsonAccess.jsonPrimitive((JsonElement)MapUtils.getValue("index", choice));
                                // The index must be a non-negative number; a quoted "0" is
                                // rejected because isString is true for it.
                                if (index.isString() || JsonAccess.intValue(index) < 0) {
                                    Checks.fail("Failed requirement.");
                                    return null;
                                }
                                // Only choice 0 feeds the output; other indices pass only the
                                // error and index checks.
                                if (JsonAccess.intValue(index) == 0) {
                                    final JsonObject delta = JsonAccess.jsonObject((JsonElement)MapUtils.getValue("delta", choice));
                                    final JsonElement contentElement = (JsonElement)delta.get("content");
                                    if (contentElement != null && !contentElement.equals(JsonNull.INSTANCE)) {
                                        if (!(contentElement instanceof JsonPrimitive)) {
                                            Checks.fail("Failed requirement.");
                                            return null;
                                        }
                                        final JsonPrimitive contentText = (JsonPrimitive)contentElement;
                                        if (!contentText.isString()) {
                                            Checks.fail("Failed requirement.");
                                            return null;
                                        }
                                        // After a finish reason is recorded, more content is
                                        // allowed only if it is empty.
                                        if (pendingFinishReason.value != null && contentText.getContent().length() != 0) {
                                            Checks.fail("Failed requirement.");
                                            return null;
                                        }
                                        // The counter covers all events and is stored before the
                                        // cap check: with 65530 chars so far, a 10-char piece
                                        // makes 65540 and fails.
                                        final int previousChars = totalChars.element;
                                        if ((totalChars.element = contentText.getContent().length() + previousChars) > 65536) {
                                            Checks.fail("Failed requirement.");
                                            return null;
                                        }
                                        // Empty content is counted but neither appended nor sent
                                        // to onToken.
                                        if (contentText.getContent().length() > 0) {
                                            fullContent.append(contentText.getContent());
                                            final String token = contentText.getContent();
                                            this.onToken.invoke(token);
                                        }
                                    }
                                    final JsonElement toolCallsElement = (JsonElement)delta.get("tool_calls");
                                    if (toolCallsElement != null && !toolCallsElement.equals(JsonNull.INSTANCE)) {
                                        if (!(toolCallsElement instanceof JsonArray)) {
                                            Checks.fail("Failed requirement.");
                                            return null;
                                        }
                                        // Fragments are merged by their index; a missing or
                                        // non-integer index falls back to slot 0, and the
                                        // LinkedHashMap keeps slots in first-seen order.
                                        for (final JsonElement toolCallElement : (JsonArray)toolCallsElement) {
                                            final JsonObject toolCall = JsonAccess.jsonObject(toolCallElement);
                                            final JsonElement toolIndex = (JsonElement)toolCall.get("index");
                                            Integer parsedIndex;
                                            int slot;
                                            if (toolIndex != null && (parsedIndex = JsonAccess.intOrNull(JsonAccess.jsonPrimitive(toolIndex))) != null) {
                                                slot = parsedIndex;
                                            }
                                            else {
                                                slot = 0;
                                            }
                                            final Integer key = slot;
                                            Object existing = argBuffers.get(key);
                                            if (existing == null) {
                                                final PartialToolCall created = new PartialToolCall();
                                                argBuffers.put(key, created);
                                                existing = created;
                                            }
                                            final PartialToolCall partial = (PartialToolCall)existing;
                                            final StringBuilder arguments = partial.arguments;
                                            // Ids and names are concatenated across fragments, so
                                            // pieces such as "call_" and "7" in successive events
                                            // join into "call_7".
                                            final String id = JsonHelpers.stringOrNull("id", toolCall);
                                            if (id != null) {
                                                partial.id = partial.id.concat(id);
                                            }
                                            final Object functionElement = toolCall.get("function");
                                            JsonObject function;
                                            // A function value that is not an object is ignored,
                                            // together with its name and arguments.
                                            if (functionElement instanceof JsonObject) {
                                                function = (JsonObject)functionElement;
                                            }
                                            else {
                                                function = null;
                                            }
                                            if (function != null) {
                                                final String name = JsonHelpers.stringOrNull("name", function);
                                                if (name != null) {
                                                    partial.name = partial.name.concat(name);
                                                }
                                            }
                                            if (function != null) {
                                                final String argumentsPart = JsonHelpers.stringOrNull("arguments", function);
                                                if (argumentsPart != null) {
                                                    final int length = arguments.length();
                                                    // Each call's arguments are capped at 65536 chars
                                                    // and checked before appending: 65000 buffered plus
                                                    // a 600-char piece fails.
                                                    if (argumentsPart.length() + length <= 65536) {
                                                        arguments.append(argumentsPart);
                                                        // Moves to the next tool call; finish_reason for the
                                                        // choice is still examined after the loop.
                                                        continue;
                                                    }
                                                    Checks.fail("Failed requirement.");
                                                    return null;
                                                }
                                            }
                                        }
                                    }
                                    final JsonElement finishElement = (JsonElement)choice.get("finish_reason");
                                    if (finishElement != null && !finishElement.equals(JsonNull.INSTANCE)) {
                                        if (finishElement instanceof JsonPrimitive) {
                                            final JsonPrimitive finishReason = (JsonPrimitive)finishElement;
                                            // A finish reason must be a string of at most 128
                                            // chars; a blank one is skipped without recording.
                                            if (finishReason.isString() && finishReason.getContent().length() <= 128) {
                                                if (!Strings.isBlank(finishReason.getContent())) {
                                                    // Only one non-blank finish reason is accepted per
                                                    // stream; a second one fails.
                                                    if (pendingFinishReason.value == null) {
                                                        // The trimmed reason is compared with "error", which
                                                        // raises the choice's error, but the untrimmed text
                                                        // is what gets stored.
                                                        if (StringChecks.textEquals(Strings.trim(finishReason.getContent()).toString(), "error")) {
                                                            throw InferenceClient.apiError((JsonElement)choice.get("error"));
                                                        }
                                                        pendingFinishReason.value = finishReason.getContent();
                                                        continue;
                                                    }
                                                    Checks.fail("Failed requirement.");
                                                    return null;
                                                }
                                                continue;
                                            }
                                        }
                                        Checks.fail("Failed requirement.");
                                        return null;
                                    }
                                }
                            }
                        }
                        else {
                            // "[DONE]" is accepted only after a finish reason was seen, so a
                            // stream cut short fails here.
                            if (pendingFinishReason.value == null) {
                                Checks.fail("Failed requirement.");
                                return null;
                            }
                            done.value = true;
                        }
                        // Each accepted event returns TRUE; the rejection paths call Checks.fail
                        // and return null.
                        return Boolean.TRUE;
                    }
                    Checks.fail("Failed requirement.");
                    return null;
                }
                default: {
                    // Remembers the screen callbacks and renders the chat screen.
                    final SyncManager viewModel = (SyncManager)this.context;
                    final CommandManager commands = (CommandManager)this.state;
                    final String id = (String)this.text;
                    final ValueState bottomState = (ValueState)this.sink;
                    final Supplier2 jumpToBottom = (Supplier2)this.toolCalls;
                    final Transform onFilesSelected = (Transform)this.buffer;
                    final ValueState listState = (MutableState)this.extra;
                    final Composer composer = (Composer)p1;
                    final int changedFlags = (Integer)p2;
                    // The low flag bits decide whether this body composes or skips its group.
                    if (composer.shouldCompose(changedFlags & 0x1, (changedFlags & 0x3) != 0x2)) {
                        // The shell state is read from listState again on every composition.
                        final UnifiedShellState scroll = (UnifiedShellState)listState.getValue();
                        // Each callback owns a remembered slot that is rebuilt when one of its
                        // captured inputs changed or the slot is empty; slots are read in call
                        // order, so these blocks must not be reordered or made conditional.
                        final boolean stateChanged = composer.changed(bottomState) | composer.changedInstance(viewModel);
                        final Transform canScrollDown = this.onToken;
                        // The non-short-circuit | makes every changed() call run, and each call
                        // records its input for the next comparison.
                        final boolean scrollChanged = composer.changed(canScrollDown) | stateChanged | composer.changed(jumpToBottom);
                        Object scrollAction = composer.rememberedValue();
                        final EmptyMarker empty = Remember.EMPTY;
                        if (scrollChanged || scrollAction == empty) {
                            final SyncStateLambda created = new SyncStateLambda(viewModel, canScrollDown, jumpToBottom, bottomState, 6);
                            composer.updateRememberedValue(created);
                            scrollAction = created;
                        }
                        final Supplier2 onScroll = (Supplier2)scrollAction;
                        final boolean syncChanged = composer.changedInstance(viewModel) | composer.changed(canScrollDown) | composer.changed(jumpToBottom);
                        Object syncCallback = composer.rememberedValue();
                        if (syncChanged || syncCallback == empty) {
                            syncCallback = new SyncCallback(3, viewModel, canScrollDown, jumpToBottom);
                            composer.updateRememberedValue(syncCallback);
                        }
                        final Function2 onSync = (Function2)syncCallback;
                        final boolean filesChanged = composer.changed(onFilesSelected) | composer.changed(jumpToBottom);
                        Object filesAction = composer.rememberedValue();
                        if (filesChanged || filesAction == empty) {
                            filesAction = new TransformLambda(7, onFilesSelected, jumpToBottom);
                            composer.updateRememberedValue(filesAction);
                        }
                        final Transform onFiles = (Transform)filesAction;
                        final boolean pairChanged = composer.changed(onFilesSelected) | composer.changed(jumpToBottom);
                        Object pairAction = composer.rememberedValue();
                        if (pairChanged || pairAction == empty) {
                            pairAction = new PairCallback(jumpToBottom, onFilesSelected);
                            composer.updateRememberedValue(pairAction);
                        }
                        final Function2 onPair = (Function2)pairAction;
                        // This action also depends on bottomState, unlike the file and sync
                        // callbacks that follow.
                        final boolean stateActionChanged = composer.changed(bottomState) | composer.changedInstance(viewModel) | composer.changed(canScrollDown) | composer.changed(jumpToBottom);
                        Object stateAction = composer.rememberedValue();
                        if (stateActionChanged || stateAction == empty) {
                            final SyncStateTransform created = new SyncStateTransform(viewModel, canScrollDown, jumpToBottom, bottomState, 1);
                            composer.updateRememberedValue(created);
                            stateAction = created;
                        }
                        final Transform onStateAction = (Transform)stateAction;
                        final boolean syncActionChanged = composer.changed(onFilesSelected) | composer.changedInstance(viewModel) | composer.changed(jumpToBottom);
                        Object syncAction = composer.rememberedValue();
                        if (syncActionChanged || syncAction == empty) {
                            syncAction = new SyncTransform(2, onFilesSelected, viewModel, jumpToBottom);
                            composer.updateRememberedValue(syncAction);
                        }
                        final Transform onSyncAction = (Transform)syncAction;
                        final boolean firstSupplierChanged = composer.changed(onFilesSelected) | composer.changed(jumpToBottom);
                        Object firstSupplier = composer.rememberedValue();
                        if (firstSupplierChanged || firstSupplier == empty) {
                            // Both suppliers capture the same two inputs and differ only in the
                            // trailing mode argument, 0 here and 1 below.
                            firstSupplier = new TransformSupplier(onFilesSelected, jumpToBottom, 0);
                            composer.updateRememberedValue(firstSupplier);
                        }
                        final Supplier2 onFirst = (Supplier2)firstSupplier;
                        final boolean secondSupplierChanged = composer.changed(onFilesSelected) | composer.changed(jumpToBottom);
                        Object secondSupplier = composer.rememberedValue();
                        if (secondSupplierChanged || secondSupplier == empty) {
                            secondSupplier = new TransformSupplier(onFilesSelected, jumpToBottom, 1);
                            composer.updateRememberedValue(secondSupplier);
                        }
                        final Supplier2 onSecond = (Supplier2)secondSupplier;
                        final Set registered = CommandManager.REGISTERED;
                        ChatScreen.Render(viewModel, commands, id, scroll, onScroll, onSync, onFiles, onPair, onStateAction, onSyncAction, onFirst, onSecond, null, composer, 72);
                    }
                    else {
                        // When composition is skipped, no slot is touched and the previously
                        // rendered screen stays in place.
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without a throws clause; the
     * return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
