/*
 * Keeps several small kinds of app state, and the role of each instance depends on which
 * constructor made it. As a token record it holds a token, app version and timestamp, which
 * encodeToken and parseToken write to and read from JSON. As a chat-history holder over a
 * StateHolder2 it loads the "ai.history.v1" record into a ChatDraftState, rejecting the whole
 * record on any structural error, and encodeHistory writes that format. As a key store over a
 * LogStore it keeps idempotency keys per app version under a prefix and drops expired ones on
 * every load. The synchronized methods bump revision to number each session they hand out.
 */
package app.core;


import kotlinx.serialization.json.JsonObjectBuilder;

import kotlin.Pair;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Result.Failure;

/**
 * The three fields are reused with different meanings per constructor, so the methods for one role
 * cast them to the types that role needs and fail with ClassCastException on an instance built for
 * another role.
 */
public final class ChatStore {

    // When used as a token record, store holds the token, state the app version and revision the timestamp.
    public final Object store;

    /**
     * Holds a timestamp for token records and the key lifetime in milliseconds for the key store.
     * For history and pending-creation use it is a counter that loadHistory, beginPendingCreation
     * and clearPendingCreation each increase by one under this object's lock.
     */
    public long revision;

    /**
     * Holds the ChatDraftState for history use, the owner or key prefix String for
     * pending-creation and key-store use, and the app version for token records; buildKey casts it
     * to String.
     */
    public Object state;

    /**
     * Both branches keep the holder. Mode 2 leaves state null, and any other mode starts with an
     * empty ChatDraftState. revision starts at 0 in both cases.
     */
    public ChatStore(StateHolder2 store, int mode) {
        switch (mode) {
            case 2:
                this.store = store;
                return;
            default:
                this.store = store;
                this.state = new ChatDraftState();
                return;
        }
    }

    /**
     * Builds a JSON object with the fields token, appVersion and timestamp, which is the shape
     * parseToken reads back. A JSONException is logged and turned into a null return instead of
     * being thrown.
     */
    public static String encodeToken(long timestampMillis, String token, String appVersion) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestampMillis);
            return json.toString();
        } catch (JSONException e) {
            Log.w("FirebaseMessaging", "Failed to encode token: " + e);
            return null;
        }
    }

    /**
     * Null or empty input gives null. Text not starting with "{" is taken as a bare token, so
     * "abc" becomes a record with timestamp 0 and a null app version. JSON input must carry all
     * three fields: a missing field or a wrong type raises JSONException, which is logged and
     * returns null.
     */
    public static ChatStore parseToken(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        } else if (!input.startsWith("{")) {
            return new ChatStore(0L, input, null);
        } else {
            try {
                JSONObject json = new JSONObject(input);
                String token = json.getString("token");
                String appVersion = json.getString("appVersion");
                long timestamp = json.getLong("timestamp");
                return new ChatStore(timestamp, token, appVersion);
            } catch (JSONException e) {
                Log.w("FirebaseMessaging", "Failed to parse token: " + e);
                return null;
            }
        }
    }

    /**
     * owner and draft are always written. model and selected are written only when non-null, so
     * loadHistory reads an absent field back as null. Each thread is serialized on its own into
     * the "threads" array.
     */
    public static String encodeHistory(String username, ChatDraftState state) {
        JsonObjectBuilder builder = new JsonObjectBuilder();
        JsonBuilders.putString(builder, "owner", username);
        JsonBuilders.putString(builder, "draft", state.draft);
        String model = state.model;
        if (model != null) {
            JsonBuilders.putString(builder, "model", model);
        }
        String selected = state.selected;
        if (selected != null) {
            JsonBuilders.putString(builder, "selected", selected);
        }

        ArrayList scriptTaskList = new ArrayList<>();
        List threads = (List<ChatThread>) state.threads;
        for (Object item : threads) {
            ChatThread thread = (ChatThread) item;

            // Each thread gets a fresh builder that threadWriter fills, so fields of one thread
            // never leak into the next object in the array.
            SwitchFunction threadWriter = new SwitchFunction(6, thread);
            JsonObjectBuilder scriptTask = new JsonObjectBuilder();
            threadWriter.transform(scriptTask);
            scriptTaskList.add(scriptTask.build());
        }
        // The array is written even when there are no threads, so the record always has a
        // "threads" field for loadHistory to read.
        builder.put("threads", new JsonArray(scriptTaskList));

        return builder.build().toString();
    }

    /**
     * Locks the shared LogStore, not this object, so every instance that uses the same store
     * serializes its read-modify-write of the key record. A null key removes the entry for
     * appVersion whatever key it stores. Storage is rewritten only when an entry was removed or
     * when loading dropped expired or malformed entries.
     */
    public final void removeEntry(String appVersion, String key) {
        LogStore logStore = (LogStore) this.store;
        synchronized (logStore) {
            // Loading with the current wall-clock time prunes expired entries; loaded.second
            // reports whether anything was dropped.
            Pair loaded = this.loadPendingKeys(((Number) TimeSources.WALL_CLOCK.invoke()).longValue());
            LinkedHashMap entryMap = (LinkedHashMap) loaded.getFirst();

            boolean pruned = (Boolean) loaded.getSecond();
            String entryKey = this.buildKey(appVersion);
            CacheEntry current = (CacheEntry) entryMap.get(entryKey);
            // A non-null key that differs from the stored one leaves the entry in place, so only a
            // caller naming the current key can remove it.
            if (current != null && (key == null || Equality.areEqual(current.key, key))) {
                entryMap.remove(entryKey);
                this.savePendingKeys(entryMap);
            } else if (pruned) {
                // Writes back the pruned map so dropped entries also vanish from storage. If the
                // stored value was unreadable, the map is empty and savePendingKeys deletes the
                // record.
                this.savePendingKeys(entryMap);
            }
        }
    }

    /**
     * Always saves, and the stored entry always has outcomeUnknown set to true. If the entry for
     * appVersion already holds the same key, its creation time is kept. For example, with ("k1",
     * created 5000) stored, a put of "k1" at 9000 gives ("k1", 5000, true), while a put of "k2"
     * gives ("k2", 9000, true).
     */
    public final void putEntry(String appVersion, String key1) {
        LogStore logStore = (LogStore) this.store;
        synchronized (logStore) {
            long timeMillis = ((Number) TimeSources.WALL_CLOCK.invoke()).longValue();

            // The pruning flag is ignored here because the map is saved unconditionally below.
            LinkedHashMap entryMap = (LinkedHashMap) this.loadPendingKeys(timeMillis).getFirst();
            String entryKey = this.buildKey(appVersion);
            CacheEntry existing = (CacheEntry) entryMap.get(entryKey);

            CacheEntry updated;
            if (existing != null && Equality.areEqual(existing.key, key1)) {
                // Keep the original creation time of the same key.
                String key = existing.key;
                // Keeping the first creation time means repeated puts of one key do not extend its
                // lifetime past the limit held in revision.
                long createdAt = existing.createdAtMs;
                updated = new CacheEntry(key, createdAt, true);
            } else {
                updated = new CacheEntry(key1, timeMillis, true);
            }

            entryMap.put(entryKey, updated);
            this.savePendingKeys(entryMap);
        }
    }

    /**
     * A blank username throws before storage is read. Any stored value that is too large,
     * malformed, or owned by another user yields an empty state and is erased. Either way state is
     * replaced and revision goes up by one, and the returned session carries the new number.
     */
    public final synchronized HistorySession loadHistory(String username) {
        if (TextOps.isBlank(username)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The stored history is fetched by key from the StateHolder2 held in store; null means
        // nothing was saved.
        String raw = ((StateHolder2) this.store).showDialog("ai.history.v1");
        ChatDraftState loaded;
        if (raw != null) {
            String limited;
            // Values longer than 1,048,576 characters are not parsed and are handled like
            // unreadable ones, which also leads to the record being erased below.
            if (raw.length() <= 1048576) {
                limited = raw;
            } else {
                limited = null;
            }
            if (limited != null) {
                Object result;
                // Every failure from here on, whether a thrown requirement, a bad enum name or a
                // wrong JSON type, is caught as a Throwable and wrapped in Failure. One bad
                // required field therefore discards the whole history, not just one thread.
                try {
                    JsonObject root = JsonElements.asObject(JsonCodec.DEFAULT.parseElement(limited));
                    // A record whose owner differs from username, including one with no owner, is
                    // rejected, so one user never sees another user's saved chats.
                    if (!Equality.areEqual(JsonFields.optionalString("owner", root), username)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    // Only the first 30 threads are read, in stored order.
                    Iterable threadElements = ListOps.take(
                            JsonElements.asArray((JsonElement) MapHelpers.getValue("threads", root)), 30);
                    ArrayList threads = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(threadElements, 10));
                    for (Object threadElement : threadElements) {
                        JsonObject threadJson = JsonElements.asObject((JsonElement) threadElement);
                        // Only the last 30 turns of each thread are kept, so the newest turns
                        // survive when a thread grew longer.
                        Iterable turnElements = ListOps.takeLast(30,
                                JsonElements.asArray((JsonElement) MapHelpers.getValue("turns", threadJson)));
                        ArrayList turns = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(turnElements, 10));
                        for (Object turnElement : turnElements) {
                            JsonObject turnJson = JsonElements.asObject((JsonElement) turnElement);
                            String statusName = JsonFields.optionalString("status", turnJson);
                            if (statusName == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // valueOf throws for an unknown status name, which rejects the whole
                            // history through the catch below.
                            TurnStatus status = TurnStatus.valueOf(statusName);

                            // attachments is optional. A missing value or one that is not an array
                            // is treated as an empty list instead of an error.
                            Object attachmentsValue = turnJson.get("attachments");
                            Iterable attachmentElements;
                            if (attachmentsValue instanceof JsonArray) {
                                attachmentElements = (JsonArray) attachmentsValue;
                            } else {
                                attachmentElements = null;
                            }
                            if (attachmentElements == null) {
                                attachmentElements = EmptyIterable.INSTANCE;
                            }
                            ArrayList attachments = new ArrayList<>();
                            for (Object attachmentElement : attachmentElements) {
                                JsonObject attachmentJson;
                                if (attachmentElement instanceof JsonObject) {
                                    attachmentJson = (JsonObject) attachmentElement;
                                } else {
                                    attachmentJson = null;
                                }
                                Attachment attachment;
                                String attachmentId;
                                String attachmentName;
                                // An attachment without an id or name, or one that is not an
                                // object, is skipped alone and does not fail the load. For
                                // example, {"id":"a","name":"f.txt"} becomes a 0-byte attachment
                                // with type application/octet-stream.
                                if (attachmentJson != null
                                        && (attachmentId = JsonFields.optionalString("id", attachmentJson)) != null
                                        && (attachmentName = JsonFields.optionalString("name", attachmentJson)) != null) {
                                    String mimeType = JsonFields.optionalString("mimeType", attachmentJson);
                                    if (mimeType == null) {
                                        mimeType = "application/octet-stream";
                                    }
                                    JsonElement byteSizeElement = attachmentJson.get("byteSize");
                                    Integer byteSizeValue;
                                    int byteSize;
                                    // A missing or non-integer byteSize becomes 0.
                                    if (byteSizeElement != null
                                            && (byteSizeValue = JsonElements.toIntOrNull(
                                                    JsonElements.asPrimitive(byteSizeElement))) != null) {
                                        byteSize = byteSizeValue;
                                    } else {
                                        byteSize = 0;
                                    }
                                    attachment = new Attachment(byteSize, attachmentId, attachmentName, mimeType);
                                } else {
                                    attachment = null;
                                }
                                if (attachment != null) {
                                    attachments.add(attachment);
                                }
                            }

                            // botTrace is optional, and any value that is not an object yields a
                            // null trace.
                            Object botTraceValue = turnJson.get("botTrace");
                            JsonObject botTraceJson;
                            if (botTraceValue instanceof JsonObject) {
                                botTraceJson = (JsonObject) botTraceValue;
                            } else {
                                botTraceJson = null;
                            }
                            BotTrace botTrace;
                            if (botTraceJson != null) {
                                Object toolStepsValue = botTraceJson.get("toolSteps");
                                Iterable toolStepElements;
                                if (toolStepsValue instanceof JsonArray) {
                                    toolStepElements = (JsonArray) toolStepsValue;
                                } else {
                                    toolStepElements = null;
                                }
                                if (toolStepElements == null) {
                                    toolStepElements = EmptyIterable.INSTANCE;
                                }
                                ArrayList toolSteps = new ArrayList<>();
                                for (Object stepElement : toolStepElements) {
                                    JsonObject stepJson;
                                    if (stepElement instanceof JsonObject) {
                                        stepJson = (JsonObject) stepElement;
                                    } else {
                                        stepJson = null;
                                    }
                                    ToolStep step;
                                    String tool;
                                    // A step is kept only if it is an object with a tool name.
                                    // input and summary default to "", and success defaults to
                                    // true when absent or when its text content does not parse as
                                    // a boolean.
                                    if (stepJson != null && (tool = JsonFields.optionalString("tool", stepJson)) != null) {
                                        String input = JsonFields.optionalString("input", stepJson);
                                        if (input == null) {
                                            input = "";
                                        }
                                        String summary = JsonFields.optionalString("summary", stepJson);
                                        if (summary == null) {
                                            summary = "";
                                        }
                                        JsonElement successElement = stepJson.get("success");
                                        Boolean parsedSuccess;
                                        boolean success;
                                        if (successElement != null
                                                && (parsedSuccess = BooleanParsing.parseOrNull(
                                                        JsonElements.asPrimitive(successElement).getContent())) != null) {
                                            success = parsedSuccess;
                                        } else {
                                            success = true;
                                        }
                                        step = new ToolStep(tool, input, summary, success);
                                    } else {
                                        step = null;
                                    }
                                    if (step != null) {
                                        toolSteps.add(step);
                                    }
                                }

                                Object citationsValue = botTraceJson.get("citations");
                                Iterable citationElements;
                                if (citationsValue instanceof JsonArray) {
                                    citationElements = (JsonArray) citationsValue;
                                } else {
                                    citationElements = null;
                                }
                                if (citationElements == null) {
                                    citationElements = EmptyIterable.INSTANCE;
                                }
                                ArrayList citations = new ArrayList<>();
                                for (Object citationElement : citationElements) {
                                    JsonObject citationJson;
                                    if (citationElement instanceof JsonObject) {
                                        citationJson = (JsonObject) citationElement;
                                    } else {
                                        citationJson = null;
                                    }
                                    Citation citation;
                                    // A citation is kept only with a url; a missing title or
                                    // snippet becomes "". Entries that are not objects are
                                    // skipped.
                                    if (citationJson != null) {
                                        String title = JsonFields.optionalString("title", citationJson);
                                        if (title == null) {
                                            title = "";
                                        }
                                        String url = JsonFields.optionalString("url", citationJson);
                                        if (url != null) {
                                            String snippet = JsonFields.optionalString("snippet", citationJson);
                                            if (snippet == null) {
                                                snippet = "";
                                            }
                                            citation = new Citation(title, url, snippet);
                                        } else {
                                            citation = null;
                                        }
                                    } else {
                                        citation = null;
                                    }
                                    if (citation != null) {
                                        citations.add(citation);
                                    }
                                }
                                // Persona id and name may both be null here; only the step and
                                // citation lists are always non-null.
                                botTrace = new BotTrace(JsonFields.optionalString("personaId", botTraceJson),
                                        JsonFields.optionalString("personaName", botTraceJson), toolSteps, citations);
                            } else {
                                botTrace = null;
                            }

                            // Unlike attachments, steps and citations, a missing prompt, model or
                            // reply is fatal and discards the whole history.
                            String prompt = JsonFields.optionalString("prompt", turnJson);
                            if (prompt == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            String model = JsonFields.optionalString("model", turnJson);
                            if (model == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            String reply = JsonFields.optionalString("reply", turnJson);
                            if (reply == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // A turn still streaming when it was saved can no longer complete.
                            if (status == TurnStatus.STREAMING) {
                                status = TurnStatus.FAILED;
                            }
                            // finish is passed on as optional text. error, when present, must be a
                            // valid FailureKind name, or valueOf throws and the load fails.
                            String finished = JsonFields.optionalString("finish", turnJson);
                            String failed = JsonFields.optionalString("error", turnJson);
                            FailureKind error;
                            if (failed != null) {
                                error = FailureKind.valueOf(failed);
                            } else {
                                error = null;
                            }
                            turns.add(new ChatEntry(prompt, model, reply, status, finished, error, attachments, botTrace));
                        }

                        // A thread without an id rejects the whole history.
                        String threadId = JsonFields.optionalString("id", threadJson);
                        if (threadId == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        String threadDraft = JsonFields.optionalString("draft", threadJson);
                        if (threadDraft == null) {
                            threadDraft = "";
                        }
                        // The thread draft is cut to 4096 characters; a missing draft becomes "".
                        threadDraft = TextOps.take(threadDraft, 4096);
                        String title = JsonFields.optionalString("title", threadJson);
                        // A blank title becomes null, and any other title is cut to 120
                        // characters.
                        if (title != null) {
                            if (TextOps.isBlank(title)) {
                                title = null;
                            }
                            if (title != null) {
                                title = TextOps.take(title, 120);
                            }
                        }
                        // A missing or non-numeric updatedAt becomes 0, because JsonValueException
                        // from toLong is caught here instead of reaching the outer handler.
                        long updatedAt;
                        JsonElement updatedAtElement = (JsonElement) threadJson.get("updatedAt");
                        if (updatedAtElement != null) {
                            JsonPrimitive updatedAtPrimitive = JsonElements.asPrimitive(updatedAtElement);
                            Long updatedAtValue;
                            try {
                                updatedAtValue = JsonElements.toLong(updatedAtPrimitive);
                            } catch (JsonValueException exception) {
                                updatedAtValue = null;
                            }
                            if (updatedAtValue != null) {
                                updatedAt = updatedAtValue;
                            } else {
                                updatedAt = 0L;
                            }
                        } else {
                            updatedAt = 0L;
                        }
                        JsonElement botModeElement = (JsonElement) threadJson.get("botMode");
                        Boolean parsedBotMode;
                        boolean botMode;
                        // botMode is false unless its text content parses as true.
                        if (botModeElement != null
                                && (parsedBotMode = BooleanParsing.parseOrNull(
                                        JsonElements.asPrimitive(botModeElement).getContent())) != null) {
                            botMode = parsedBotMode;
                        } else {
                            botMode = false;
                        }
                        String personaId = JsonFields.optionalString("personaId", threadJson);
                        // A blank personaId is stored as null, so callers see a single way of
                        // saying "no persona".
                        if (personaId == null || TextOps.isBlank(personaId)) {
                            personaId = null;
                        }
                        threads.add(new ChatThread(threadId, turns, threadDraft, title, updatedAt, botMode, personaId));
                    }

                    // Thread ids must be unique.
                    HashSet seenIds = new HashSet<>();
                    ArrayList uniqueThreads = new ArrayList<>();
                    // Duplicate thread ids are not dropped: a shorter unique list fails the check
                    // below and rejects the whole history. For example, ids a, b, a give 2 unique
                    // ids against 3 threads, so the requirement throws.
                    for (int i = 0; i < threads.size(); i++) {
                        Object thread = threads.get(i);
                        if (seenIds.add(((ChatThread) thread).id)) {
                            uniqueThreads.add(thread);
                        }
                    }
                    if (uniqueThreads.size() != threads.size()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    String model = JsonFields.optionalString("model", root);
                    // A top-level model that is missing, blank or longer than 256 characters
                    // becomes null.
                    if (model == null || (TextOps.isBlank(model) || model.length() > 256)) {
                        model = null;
                    }

                    String selected = JsonFields.optionalString("selected", root);
                    // selected survives only if it names a loaded thread. With no threads it is
                    // always null, so it never points at something missing.
                    if (selected != null && !threads.isEmpty()) {
                        boolean found = false;
                        for (int i = 0; i < threads.size(); i++) {
                            if (((ChatThread) threads.get(i)).id.equals(selected)) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            selected = null;
                        }
                    } else {
                        selected = null;
                    }

                    String draft = JsonFields.optionalString("draft", root);
                    // The top-level draft defaults to "" and is cut to 4096 characters, the same
                    // limit used for thread drafts.
                    result = new ChatDraftState(TextOps.take(draft == null ? "" : draft, 4096), model, selected, threads);
                } catch (Throwable throwable) {
                    result = new Failure(throwable);
                }
                // Any Failure collapses to null, so the caller below only has to distinguish
                // loaded from not loaded.
                loaded = (ChatDraftState) (result instanceof Failure ? null : result);
            } else {
                loaded = null;
            }
        } else {
            loaded = null;
        }

        // The stored value is erased only when one existed but could not be used. A missing value
        // leaves storage untouched.
        if (loaded == null && raw != null) {
            ((StateHolder2) this.store).storeSecureValue("ai.history.v1", null);
        }

        // A failed or empty load still installs a fresh empty ChatDraftState, so state is never
        // null after this call.
        this.state = loaded == null ? new ChatDraftState() : loaded;
        long revision = this.revision + 1L;
        this.revision = revision;
        return new HistorySession(this, username, revision);
    }

    /**
     * Bumps revision and records owner in state before reading storage. A stored record over
     * 1,048,576 characters, or one that does not parse as a JSON object, makes this method throw;
     * unlike loadHistory, it does not catch the error. A record whose owner field differs from
     * owner is erased and flushed; a matching one is kept.
     */
    public final synchronized PendingCreationStore beginPendingCreation(String owner) {
        this.revision = this.revision + 1L;
        this.state = owner;
        String pending = ((StateHolder2) this.store).showDialog("collab.pending-creation.v1");
        if (pending != null) {
            if (pending.length() > 1048576) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            JsonElement element = JsonCodec.DEFAULT.parseElement(pending);
            if (!Equality.areEqual(MapHelpers.getValue("owner", JsonElements.asObject(element)),
                    JsonElements.jsonString(owner))) {
                StateHolder2 holder = (StateHolder2) this.store;
                holder.storeSecureValue("collab.pending-creation.v1", null);
                holder.flush();
            }
        }
        return new PendingCreationStore(this, owner, this.revision);
    }

    // The owner's data sync's name for beginPendingCreation.
    public final PendingCreationStore fetchState(String owner) {
        return beginPendingCreation(owner);
    }

    /**
     * Returns the surviving entries and a flag that is true when anything was dropped. A missing
     * record gives an empty map and false. A value that does not parse as a JSON object gives an
     * empty map and true, so a caller that saves on the flag replaces it by deleting the record.
     */
    public final Pair loadPendingKeys(long currentTimeMillis) {
        String rawValue = ((LogStore) this.store).read("torderel.compute.pending_idempotency_keys.v1");
        if (rawValue == null) {
            LinkedHashMap entryMap = new LinkedHashMap<>();
            Boolean changed = Boolean.FALSE;
            return new Pair(entryMap, changed);
        }

        Object parsed;
        try {
            JsonElement element = JsonCodec.DEFAULT.parseElement(rawValue);
            if (element instanceof JsonObject) {
                parsed = (JsonObject) element;
            } else {
                parsed = null;
            }
        } catch (Throwable throwable) {
            parsed = new Failure(throwable);
        }

        JsonObject json = (JsonObject) (parsed instanceof Failure ? null : parsed);
        if (json == null) {
            LinkedHashMap entryMap = new LinkedHashMap<>();
            Boolean brokenFormat = Boolean.TRUE;
            return new Pair(entryMap, brokenFormat);
        }

        Map<String, JsonElement> jsonEntries = json;
        Map entries = new LinkedHashMap<>(jsonEntries.size());
        boolean result = false;

        // Each entry must be an object with a non-blank string key and a numeric createdAtMs.
        // outcomeUnknown defaults to false. Any entry that fails these rules is dropped and sets
        // the flag.
        for (Map.Entry<String, JsonElement> entry : jsonEntries.entrySet()) {
            String key1 = entry.getKey();
            JsonElement valueElement = entry.getValue();

            JsonObject entryJson;
            if (valueElement instanceof JsonObject) {
                entryJson = (JsonObject) valueElement;
            } else {
                entryJson = null;
            }

            JsonElement keyElement;
            if (entryJson != null) {
                keyElement = entryJson.get("key");
            } else {
                keyElement = null;
            }

            JsonPrimitive primitive;
            if (keyElement instanceof JsonPrimitive) {
                primitive = (JsonPrimitive) keyElement;
            } else {
                primitive = null;
            }

            String storedKey;
            if (primitive != null) {
                // A key stored as a number or boolean is not accepted; only a JSON string counts.
                if (!primitive.isString()) {
                    primitive = null;
                }
                if (primitive != null) {
                    storedKey = primitive.getContent();
                    if (storedKey == null || TextOps.isBlank(storedKey)) {
                        storedKey = null;
                    }
                } else {
                    storedKey = null;
                }
            } else {
                storedKey = null;
            }

            JsonElement createdElement;
            if (entryJson != null) {
                createdElement = entryJson.get("createdAtMs");
            } else {
                createdElement = null;
            }

            if (createdElement instanceof JsonPrimitive) {
                primitive = (JsonPrimitive) createdElement;
            } else {
                primitive = null;
            }

            Long createdAt = null;
            if (primitive != null) {
                // A createdAtMs written as a JSON string is rejected even if its text is numeric,
                // and a value that toLong cannot read is rejected as well.
                if (primitive.isString()) {
                    primitive = null;
                }
                if (primitive != null) {
                    try {
                        createdAt = JsonElements.toLong(primitive);
                    } catch (JsonValueException exception) {
                        createdAt = null;
                    }
                }
            }

            JsonElement unknownElement;
            if (entryJson != null) {
                unknownElement = entryJson.get("outcomeUnknown");
            } else {
                unknownElement = null;
            }

            if (unknownElement instanceof JsonPrimitive) {
                primitive = (JsonPrimitive) unknownElement;
            } else {
                primitive = null;
            }

            boolean unknown = false;
            if (primitive != null) {
                // A quoted outcomeUnknown is ignored. Only a bare literal whose content parses as
                // true sets the flag.
                if (primitive.isString()) {
                    primitive = null;
                }
                if (primitive != null) {
                    int defaultInt = JsonElements.DEFAULT_INT;
                    Boolean parsedBoolean = BooleanParsing.parseOrNull(primitive.getContent());
                    unknown = parsedBoolean != null && parsedBoolean;
                }
            }

            // Entries older than the lifetime held in revision, or dated in the future, are dropped.
            if (storedKey != null && createdAt != null
                    && currentTimeMillis >= createdAt
                    && currentTimeMillis - createdAt < this.revision) {
                CacheEntry cacheEntry = new CacheEntry(storedKey, createdAt, unknown);
                entries.put(key1, cacheEntry);
            } else {
                result = true;
            }
        }
        Boolean changed = result;
        return new Pair(entries, changed);
    }

    /**
     * An empty map deletes the record by writing null instead of storing "{}". Otherwise each
     * entry becomes an object with key, createdAtMs and outcomeUnknown, in the LinkedHashMap's
     * insertion order, under its combined prefix and app-version key.
     */
    public final void savePendingKeys(LinkedHashMap<String, CacheEntry> entryMap) {
        LogStore logStore = (LogStore) this.store;
        if (entryMap.isEmpty()) {
            logStore.write("torderel.compute.pending_idempotency_keys.v1", null);
            return;
        }

        Map entries = new LinkedHashMap<>(MapHelpers.mapCapacity(entryMap.size()));
        for (Map.Entry<String, CacheEntry> entry : entryMap.entrySet()) {
            Object key2 = entry.getKey();
            CacheEntry value = entry.getValue();
            LinkedHashMap fields = new LinkedHashMap<>();
            CoreUtils.putJsonString(value.key, fields, "key");
            fields.put("createdAtMs", JsonElements.jsonLong(value.createdAtMs));
            fields.put("outcomeUnknown", JsonElements.jsonBoolean(value.outcomeUnknown));
            entries.put(key2, new JsonObject(fields));
        }

        String serialized = new JsonObject(entries).toString();
        logStore.write("torderel.compute.pending_idempotency_keys.v1", serialized);
    }

    /**
     * Joins the prefix held in state and the key with the U+001F unit separator. For example,
     * prefix "p" and key "1.0" give "p", U+001F, "1.0", which keeps different prefixes apart in
     * one shared record as long as neither part contains that character.
     */
    public final String buildKey(String key) {
        String prefix = (String) this.state;
        return CoreUtils.concat(prefix, "\u001F", key);
    }

    /**
     * Bumps revision, clears the owner, then erases the stored pending-creation record and flushes
     * it, so a later beginPendingCreation finds nothing to check.
     */
    public final synchronized void clearPendingCreation() {
        long newRevision = this.revision + 1L;
        this.revision = newRevision;
        this.state = null;
        StateHolder2 store = (StateHolder2) this.store;
        store.storeSecureValue("collab.pending-creation.v1", null);
        store.flush();
    }

    /**
     * Fills both slots with fresh StateBox objects and leaves revision at 0.
     */
    public ChatStore() {
        this.store = new StateBox();
        this.state = new StateBox();
    }

    /**
     * Used by parseToken: store holds the token, state the app version and revision the timestamp.
     */
    public ChatStore(long timestamp, String token, String appVersion) {
        this.store = token;
        this.state = appVersion;
        this.revision = timestamp;
    }

    /**
     * Sets up the key-store role: store is the shared LogStore whose lock guards every
     * read-modify-write, and state holds the prefix that buildKey puts in front of each app
     * version.
     */
    public ChatStore(LogStore store, String keyPrefix, Clock settings) {
        this.store = store;
        this.state = keyPrefix;
        // Lifetime of pending idempotency keys in milliseconds.
        this.revision = Math.max(1000L, 300000L);
    }
}
