/*
 * Acts as a tagged union: the integer kind, fixed at construction, decides what the two untyped
 * slots first and second hold. The interface methods get, fetchItems, onResponse, onFailure and
 * toString switch on kind. Every other method just casts the slots to the types it expects, so it
 * must only be called on a holder built with the matching kind; a mismatch shows up as a
 * ClassCastException. The file's jobs include invalidating a node tree, paging task rows behind a
 * SHA-256 digest cursor, handling event-stream, WebSocket and plain HTTP responses, saved-state
 * restore and save, persisting an installation record as JSON, and merging text edits into undo
 * history.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.Pair;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.torderel.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.json.JSONException;
import org.json.JSONObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.coroutines.NotCompleted;
import kotlin.Result.Failure;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.ws.RealWebSocket;
import okio.BufferedSource;

/**
 * Multi-purpose holder; {@code kind} selects what {@code first} and {@code second} hold
 * and how the shared methods behave.
 */
public final class TaggedHolder implements Supplier, ItemSource, Callback {
    /**
     * Set once by each constructor and read by the switch-based methods; the methods without a
     * switch rely on the caller to pick a holder of the right kind.
     */
    public final int kind;
    /**
     * Public and mutable, so both slots can be replaced after construction; getInstallationFile
     * and scheduleRecreation fill their slot lazily this way.
     */
    public Object first;
    public Object second;

    /**
     * Builds the default contents for the given kind. Kind 29 leaves both slots null so that kind
     * 26 can fill them itself, and any kind not listed gets two fresh VelocityTracker(0)
     * instances.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                first = new MultiValueMap();
                second = new MultiValueMap();
                return;
            case 6:
                // Only first is filled, with an empty queue whose backing array starts at 16
                // Density2 slots; second stays null.
                first = new CommandQueue(0, new Density2[16]);
                return;
            case 11: {
                // first is the writable state and second a read-only view over that same object,
                // so writes made through first are visible through second.
                MutableStateFlow state = StateHolders.of(new ToggleState(true, false));
                first = state;
                second = new ReadOnlyStateHolder(state);
                return;
            }
            case 16:
                first = new LinkedHashMap<>();
                second = new LinkedHashMap<>();
                return;
            case 26: {
                // Kind 26 builds the undo layout that flushPending and mergeEdit expect: first is
                // a kind-29 holder whose first is the undo list and whose second is the redo list,
                // and second is mutable state holding the pending edit, which starts as null.
                TaggedHolder history = new TaggedHolder(29);
                BoundedList undoList = new BoundedList();
                EmptyList emptyList = EmptyList.INSTANCE;
                // Both lists are filled from the shared empty list, so they start with no entries.
                undoList.addAll(emptyList);
                history.first = undoList;
                BoundedList redoList = new BoundedList();
                redoList.addAll(emptyList);
                history.second = redoList;
                first = history;
                second = ChatUtils.createMutableState(null);
                return;
            }
            case 27:
                first = new SnapshotRpc(5);
                second = new SparseRegistry(16);
                return;
            case 29:
                return;
            default:
                first = new VelocityTracker(0);
                second = new VelocityTracker(0);
                return;
        }
    }

    /**
     * Recursively visits Density2 nodes, but only those with pendingChildren above zero; a node
     * with zero pending children is skipped along with its whole subtree. For an idle node that is
     * attached and not measuring, placing or waiting to remeasure, every modifier node in its
     * chain with bit 256 in kindMask gets onEvent with a sentinel. After that the node's flag is
     * cleared and its taken children are processed the same way.
     */
    public static void invalidateTree(Density2 density2) {
        if (density2.pendingChildren > 0) {
            FeatureValue stage = density2.layoutState.stage;
            int i = 0;
            if (stage == FeatureValue.Idle && !density2.isMeasuring() && !density2.isPlacing()
                    && !density2.needsRemeasure && density2.isAttached()) {
                ModifierNode modifierNodeHead = density2.nodeChain.head;
                // The head's aggregateMask sums up the whole chain, so a clear bit here means no
                // node below can match and the walk is skipped.
                if ((modifierNodeHead.aggregateKindSet & 256) != 0) {
                    for (; modifierNodeHead != null; modifierNodeHead = modifierNodeHead.child) {
                        if ((modifierNodeHead.kindSet & 256) != 0) {
                            ModifierNode modifierNodeHead2 = modifierNodeHead;
                            CommandQueue deque = null;
                            // Walks one chain entry together with its delegates. A
                            // DelegatingNode's matching delegates are followed in place of the
                            // node itself, and popNext supplies the next queued node, ending the
                            // loop when it returns null.
                            while (modifierNodeHead2 != null) {
                                if (modifierNodeHead2 instanceof EventHandler) {
                                    EventHandler eventHandler = (EventHandler) modifierNodeHead2;
                                    eventHandler.onEvent(OrderUtils.sentinelFor(eventHandler, 256));
                                } else if ((modifierNodeHead2.kindSet & 256) != 0
                                        && modifierNodeHead2 instanceof DelegatingNode) {
                                    ModifierNode modifierNodeHead3 = ((DelegatingNode) modifierNodeHead2).delegate;
                                    int count = 0;
                                    for (; modifierNodeHead3 != null; modifierNodeHead3 = modifierNodeHead3.child) {
                                        if ((modifierNodeHead3.kindSet & 256) != 0) {
                                            // The first matching delegate simply becomes the
                                            // current node. On a second match, the current node
                                            // and the new one are both pushed onto the queue, so
                                            // the queue is only allocated when a delegating node
                                            // has two or more matching delegates.
                                            if (++count == 1) {
                                                modifierNodeHead2 = modifierNodeHead3;
                                            } else {
                                                if (deque == null) {
                                                    deque = new CommandQueue(0, new ModifierNode[16]);
                                                }
                                                if (modifierNodeHead2 != null) {
                                                    deque.add(modifierNodeHead2);
                                                    modifierNodeHead2 = null;
                                                }
                                                deque.add(modifierNodeHead3);
                                            }
                                        }
                                    }
                                    // A single matching delegate is visited directly without the deque.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                modifierNodeHead2 = OrderUtils.popNext(deque);
                            }
                        }
                        // Once the aggregate mask of the rest of the chain lacks the bit, no later
                        // node can match, so the walk stops early.
                        if ((modifierNodeHead.aggregateKindSet & 256) == 0) {
                            break;
                        }
                    }
                }
            }
            // Cleared even when the walk above was skipped because the node was not idle or not
            // attached.
            density2.subtreeInvalidated = false;
            // Children are taken from the node and each one is processed recursively with the same
            // pendingChildren check.
            CommandQueue nodes = density2.takeChildren();
            Object[] itemsArr = nodes.items;
            int size = nodes.size;
            for (; i < size; i++) {
                invalidateTree((Density2) itemsArr[i]);
            }
        }
    }

    /**
     * Builds one page of a sync listing from personal rows in the store (session.first, which may
     * be null) and assigned rows from tasks. The rows are sorted and hashed into a SHA-256 digest,
     * and the page is cut at 50 rows or 262,144 bytes. A cursor carries a scope string, a start
     * index and the digest. A cursor from another session, scope or page size is rejected as
     * stale, and a cursor whose digest no longer matches gets a restart instead of rows.
     */
    public static SyncPage buildRows(TaggedHolder session, List tasks, SyncScope scope, ByteBody cursor) {
        try {
            TaskStore store = (TaskStore) session.first;
            if (store != null) {
                store.ensureOpen();
            }
            BlockedPattern blockedPattern = StoreChecks.DEFAULT;
            // The scope key joins the session id in second with the scope name and the page size,
            // for example "abc" with CLOSED gives "abc/CLOSED/50".
            String format = new StringBuilder((String) session.second).append("/").append(scope.name())
                    .append("/").append(50).toString();
            if (cursor != null && !((String) cursor.scope).equals(format)) {
                throw new CancellationError(StoreError.STALE);
            }
            ArrayList list = new ArrayList();
            // Personal rows come from the store unless only assigned rows were asked for.
            if (scope != SyncScope.ASSIGNED) {
                TaskStore dbm = (TaskStore) session.first;
                Collection collection;
                if (dbm != null) {
                    // The store's shared lock is held while the snapshot is read and turned into
                    // rows.
                    synchronized (TaskStore.LOCK) {
                        dbm.ensureOpen();
                        try {
                            Iterable rows = ((LinkedHashMap) dbm.snapshot().primary).values();
                            ArrayList destination = new ArrayList(CollectionUtils2.sizeOrDefault(rows, 10));
                            collection = destination;
                            // Each stored JSON object becomes a PERSONAL row with no extra JSON
                            // payload.
                            for (JsonObject row : (Iterable<JsonObject>) rows) {
                                String id = JsonFieldParser.getStringField("id", row);
                                String revision = JsonFieldParser.getStringField("revision", row);
                                String title = JsonFieldParser.getStringField("title", row);
                                String note = JsonFieldParser.getStringField("note", row);
                                JsonPrimitive due = JsonElements.asPrimitive(
                                        (JsonElement) JsonObjectsKt.getValue("dueUtcMs", row));
                                Long dueUtcMs = null;
                                try {
                                    dueUtcMs = JsonElements.toLong(due);
                                } catch (NumberParseException ignored) {
                                    // A malformed due date is treated as absent.
                                }
                                // A stored state of "open" becomes "accepted"; any other value,
                                // including a missing one, becomes "done".
                                String state = Equality.equal(JsonFieldParser.getStringField("state", row), "open")
                                        ? "accepted" : "done";
                                destination.add(new TaskRow(CommandAudience.PERSONAL, id, revision, title, note,
                                        dueUtcMs, state, null));
                            }
                            dbm.ensureOpen();
                        } catch (CancellationError e) {
                            throw e;
                        } catch (Exception e2) {
                            dbm.ensureOpen();
                            CancellationError exception = new CancellationError(StoreError.STORAGE);
                            exception.initCause(e2);
                            throw exception;
                        }
                    }
                } else {
                    collection = null;
                }
                // When there is no store, no personal rows are added.
                list.addAll(collection == null ? EmptyList.INSTANCE : collection);
            }
            if (scope != SyncScope.PERSONAL) {
                // More than 10,000 assigned tasks are rejected before any row is built.
                if (tasks.size() > 10000) {
                    throw new CancellationError(StoreError.CAPACITY);
                }
                // keys holds every row id seen, to reject duplicates; joinKeys holds team id and
                // task id pairs, but only for open rows.
                LinkedHashSet keys = new LinkedHashSet();
                LinkedHashSet joinKeys = new LinkedHashSet();
                int totalBytes = 0;
                for (AssignedTask tag : (List<AssignedTask>) tasks) {
                    TaskProgress state = tag.progress;
                    BoardTask leaf = tag.task;
                    PageItem page = tag.team;
                    Iterator iterator = page.projects.iterator();
                    Object value = null;
                    boolean found = false;
                    // Exactly one project in the team must carry the task's project id: none fails
                    // as no such element, and a second match fails as an argument error.
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (Equality.equal(((BoardProject) candidate).projectId, leaf.projectId)) {
                            if (!found) {
                                value = candidate;
                                found = true;
                                continue;
                            }
                            Checks.failArgument("Collection contains more than one matching element.");
                            return null;
                        }
                    }
                    if (!found) {
                        Lookups.failNoSuchElement("Collection contains no element matching the predicate.");
                        return null;
                    }
                    BoardProject project = (BoardProject) value;
                    BoardAssignment assignment = leaf.assignment;
                    String status = leaf.status;
                    if (assignment == null) {
                        Checks.failArgument("Required value was null.");
                        return null;
                    }
                    // The assigned row's JSON payload is built from team, task, project and
                    // assignment fields, plus progress fields when progress is present.
                    JsonObjectBuilder builder = new JsonObjectBuilder();
                    AppHelpers.putString(builder, "team", page.teamId);
                    AppHelpers.putString(builder, "teamName", page.name);
                    AppHelpers.putString(builder, "task", leaf.taskId);
                    AppHelpers.putString(builder, "project", project.projectId);
                    AppHelpers.putString(builder, "projectName", project.name);
                    AppHelpers.putBoolean(builder, "archived", project.archived);
                    AppHelpers.putString(builder, "assignee", leaf.assignee);
                    AppHelpers.putString(builder, "priority", leaf.priority);
                    if (state != null) {
                        builder.put("frontier", JsonElements.ofString(state.frontier));
                        AppHelpers.putString(builder, "evidence", state.evidence.name());
                        InviteResponse effect = state.attempted;
                        builder.put("attempted", JsonElements.ofString(effect != null ? effect.name() : null));
                        AppHelpers.putBoolean(builder, "sibling", state.sibling);
                        builder.put("retry", JsonElements.ofString(state.retry));
                    }
                    builder.put("pm", Bits.toJsonValue(leaf.pm));
                    builder.put("secretary", Bits.toJsonValue(leaf.secretary));
                    builder.put("assignedByPm", Bits.toJsonValue(assignment.member != null));
                    JsonObject json = builder.build();
                    // The task's own state is kept only when it is "done" or "cancelled";
                    // otherwise its status is used, falling back to "pending". A progress
                    // stateOverride then wins over both, so state "open" with a null status gives
                    // "pending", and an override of "blocked" gives "blocked".
                    if (!ArrayUtil.listOf(new String[]{"done", "cancelled"}).contains(status)) {
                        status = leaf.acceptance;
                        if (status == null) {
                            status = "pending";
                        }
                    }
                    String rowId = tag.rowId;
                    if (state != null && state.stateOverride != null) {
                        status = state.stateOverride;
                    }
                    TaskRow row = new TaskRow(
                            CommandAudience.ASSIGNED,
                            rowId,
                            assignment.eventId,
                            leaf.title,
                            leaf.description,
                            leaf.due,
                            status,
                            json);
                    // A repeated row id makes the whole page fail with CONFLICT.
                    if (!keys.add(rowId)) {
                        throw new CancellationError(StoreError.CONFLICT);
                    }
                    // Closed rows may share a team and task pair, but two open rows for the same
                    // pair are a CONFLICT.
                    if (!row.isClosed() && !joinKeys.add(new Pair(tag.team.teamId, tag.task.taskId))) {
                        throw new CancellationError(StoreError.CONFLICT);
                    }
                    // Counts the UTF-8 size of each serialized assigned row; once the total passes
                    // 8,388,608 bytes the build fails with CAPACITY. Personal rows are not
                    // counted.
                    totalBytes += StringUtils.toUtf8Bytes(row.toJson().toString()).length;
                    if (totalBytes > 8388608) {
                        throw new CancellationError(StoreError.CAPACITY);
                    }
                    list.add(row);
                }
            }
            // The CLOSED scope is sorted by KeyComparator(4) first; every scope then gets the
            // combined comparator built from keys 5 through 8.
            if (scope == SyncScope.CLOSED) {
                ListAppender.sortInPlace(list, new KeyComparator(4));
            }
            ListSorter.sortWith(list, OrderUtils.comparatorsOf(new KeyComparator(5), new KeyComparator(6),
                    new KeyComparator(7), new KeyComparator(8)));
            // Hashing the rows in their final order makes the digest identify this exact ordered
            // list, and the same serialized bytes give each row's size for the paging budget
            // below.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            ArrayList rowSizes = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
            int rowCount = list.size();
            for (int i = 0; i < rowCount; i++) {
                byte[] bytes = StringUtils.toUtf8Bytes(((TaskRow) list.get(i)).toJson().toString());
                messageDigest.update(bytes);
                rowSizes.add(Integer.valueOf(bytes.length));
            }
            byte[] bytes2 = messageDigest.digest();
            // URL-safe Base64 without padding turns the 32-byte digest into a 43-character string.
            String encodeToString = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes2);
            TaskStore dbm2 = (TaskStore) session.first;
            if (dbm2 != null) {
                dbm2.ensureOpen();
            }
            // The data changed since the cursor was issued: restart from the beginning.
            if (cursor != null && !encodeToString.equals((String) cursor.digest)) {
                // The restart answer carries no rows and no next cursor, only a new cursor at
                // index 0 with the current digest.
                return new SyncPage(EmptyList.INSTANCE, null, new ByteBody(format, 0, encodeToString));
            }
            int start = cursor != null ? cursor.index : 0;
            // A start equal to the list size is allowed and yields an empty final page.
            if (start < 0 || start > list.size()) {
                throw new CancellationError(StoreError.INVALID_ARGUMENT);
            }
            int size = list.size();
            // Builds an empty envelope with an empty rows array, a next cursor whose offset is the
            // full list size, and a null restart. Its serialized size is the fixed cost every page
            // pays.
            Map linkedHashMap = new LinkedHashMap();
            ArrayList destination2 = new ArrayList(CollectionUtils2.sizeOrDefault(EmptyList.INSTANCE, 10));
            linkedHashMap.put("rows", new JsonArray(destination2));
            JsonObjectBuilder builder2 = new JsonObjectBuilder();
            AppHelpers.putString(builder2, "scope", format);
            AppHelpers.putString(builder2, "digest", encodeToString);
            builder2.put("offset", JsonElements.ofNumber(size));
            linkedHashMap.put("next", builder2.build());
            linkedHashMap.put("restart", JsonNull.INSTANCE);
            // Size of an empty page envelope; rows are added until the byte budget is reached.
            int pageBytes = StringUtils.toUtf8Bytes(new JsonObject(linkedHashMap).toString()).length;
            int end;
            // Adds up to 50 rows, each costing its serialized size plus one comma byte except the
            // first, and stops before the row that pushes the total past 262,144. For example,
            // with an envelope of 100 bytes and rows of 100,000 bytes, the totals run 100,100,
            // then 200,101, then 300,102, so the page holds two rows.
            for (end = start; end < list.size() && end - start < 50; end++) {
                pageBytes += ((Number) rowSizes.get(end)).intValue() + (end == start ? 0 : 1);
                if (pageBytes > 262144) {
                    break;
                }
            }
            // If not even the first row fits and rows remain, the page cannot make progress, so it
            // fails with CAPACITY.
            if (!(end > start || end == list.size())) {
                throw new CancellationError(StoreError.CAPACITY);
            }
            List responseRows = ListUtil.toList(list.subList(start, end));
            ByteBody responseNext = new ByteBody(format, end, encodeToString);
            // A next cursor is returned only while rows remain after this page.
            ByteBody nextByteBody = end < list.size() ? responseNext : null;
            return new SyncPage(responseRows, nextByteBody, null);
        } catch (Throwable thrown) {
            // Every failure, including the checked exception from MessageDigest.getInstance,
            // reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public List fetchItems(Integer index) {
        // Items come from the source in first. When the page state in second has a non-negative
        // anchor, the items collected around that anchor are put ahead of them; a negative anchor
        // returns the source items unchanged.
        List items = ((ItemSource) first).fetchItems(null);
        PageItemState state = (PageItemState) second;
        int anchor = state.anchorIndex;
        if (anchor < 0) {
            return items;
        }
        return ListUtil.plus(PageItems.collect(state, index, anchor, state.rangeAround(anchor, state.source)), items);
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 13: {
                Holder2 holder2 = (Holder2) first;
                try {
                    int statusCode = response.code();
                    // Only 2xx statuses are read as a stream; any other status is reported as an
                    // error with the full response.
                    if (200 <= statusCode && statusCode < 300) {
                        ResponseBody body = response.body();
                        MediaType mediaType = body.contentType();
                        // The content type must be exactly text/event-stream; a missing or
                        // different type is reported with the response and no event is read.
                        if (mediaType == null || !mediaType.type().equals("text")
                                || !mediaType.subtype().equals("event-stream")) {
                            holder2.reportError(this,
                                    new IllegalStateException("Invalid content-type: " + body.contentType()), response);
                        } else {
                            ApiCall activeCall = (ApiCall) second;
                            if (activeCall == null) {
                                Equality.throwUninitialized("call");
                                throw null;
                            }
                            activeCall.markStarted();
                            // Errors during streaming are reported with a copy of the response
                            // whose body is empty, since the real body is being read here.
                            Response.Builder builder = response.newBuilder();
                            builder.body(HttpUtil.EMPTY_RESPONSE);
                            Response strippedResponse = builder.build();
                            EventStreamReader reader = new EventStreamReader(body.source(), this);
                            boolean failed = false;
                            try {
                                // readEvent is called until it returns false, and each parsed
                                // event is passed back to this holder as the reader's callback.
                                while (reader.readEvent()) {
                                }
                            } catch (Exception e) {
                                holder2.reportError(this, e, strippedResponse);
                                failed = true;
                            }
                            // close(null) on holder2.value runs only when the stream ended without
                            // an exception.
                            if (!failed) {
                                ((FailureSink) holder2.value).close(null);
                            }
                        }
                    } else {
                        holder2.reportError(this, null, response);
                    }
                } catch (Throwable e) {
                    Closeables.closeFinally(response, e);
                    throw e;
                }
                response.close();
                return;
            }
            case 14: {
                Exchange exchange = response.exchange();
                RealWebSocket.Streams streams;
                try {
                    ((WebSocketImpl) first).checkUpgrade(response, exchange);
                    streams = exchange.newWebSocketStreams();
                } catch (IOException e) {
                    ((WebSocketImpl) first).onFailure(e, response);
                    HttpUtil.closeQuietly(response);
                    if (exchange != null) {
                        exchange.bodyComplete(-1L, true, true, null);
                    }
                    return;
                }
                Headers headers = response.headers();
                int headerCount = headers.size();
                boolean perMessageDeflate = false;
                boolean clientNoContextTakeover = false;
                boolean serverNoContextTakeover = false;
                boolean unexpectedValues = false;
                Integer clientMaxWindowBits = null;
                Integer serverMaxWindowBits = null;
                // Every Sec-WebSocket-Extensions header is parsed as extensions separated by
                // commas, each followed by parameters separated by semicolons, with surrounding
                // whitespace trimmed.
                for (int i = 0; i < headerCount; i++) {
                    if (StringUtils.equalsIgnoreCase(headers.name(i), "Sec-WebSocket-Extensions")) {
                        String headerValue = headers.value(i);
                        int pos = 0;
                        while (pos < headerValue.length()) {
                            // extensionEnd is the next comma or the end of the value, and tokenEnd
                            // is the first semicolon inside that extension, or extensionEnd when
                            // there is none.
                            int extensionEnd = HttpUtil.delimiterIndex(headerValue, ',', pos, 0, 4);
                            int tokenEnd = HttpUtil.indexOfChar(headerValue, ';', pos, extensionEnd);
                            int tokenStart = HttpUtil.skipWhitespace(pos, headerValue, tokenEnd);
                            String extensionToken = headerValue.substring(tokenStart,
                                    HttpUtil.trimEnd(tokenStart, headerValue, tokenEnd));
                            pos = tokenEnd + 1;
                            // For example, "permessage-deflate; server_max_window_bits=10" sets
                            // perMessageDeflate and sets serverMaxWindowBits to 10 without marking
                            // anything unexpected.
                            if (extensionToken.equalsIgnoreCase("permessage-deflate")) {
                                // A second permessage-deflate entry marks the header as
                                // unexpected, but its parameters are still parsed.
                                if (perMessageDeflate) {
                                    unexpectedValues = true;
                                }
                                while (pos < extensionEnd) {
                                    int parameterEnd = HttpUtil.indexOfChar(headerValue, ';', pos, extensionEnd);
                                    int equalsIndex = HttpUtil.indexOfChar(headerValue, '=', pos, parameterEnd);
                                    int nameStart = HttpUtil.skipWhitespace(pos, headerValue, equalsIndex);
                                    String headerName = headerValue.substring(nameStart,
                                            HttpUtil.trimEnd(nameStart, headerValue, equalsIndex));
                                    String parameterValue;
                                    if (equalsIndex < parameterEnd) {
                                        int valueStart = HttpUtil.skipWhitespace(equalsIndex + 1, headerValue, parameterEnd);
                                        parameterValue = headerValue.substring(valueStart,
                                                HttpUtil.trimEnd(valueStart, headerValue, parameterEnd));
                                        // A value wrapped in double quotes is unquoted, so
                                        // "\"12\"" becomes "12"; a lone quote character stays as
                                        // it is.
                                        if (parameterValue.length() >= 2 && TextMatch.startsWith("\"", parameterValue)
                                                && TextMatch.endsWith(parameterValue, "\"")) {
                                            parameterValue = parameterValue.substring(1, parameterValue.length() - 1);
                                        }
                                    } else {
                                        parameterValue = null;
                                    }
                                    pos = parameterEnd + 1;
                                    if (headerName.equalsIgnoreCase("client_max_window_bits")) {
                                        if (clientMaxWindowBits != null) {
                                            unexpectedValues = true;
                                        }
                                        // A missing or non-numeric value leaves the field null and
                                        // marks the header as unexpected; a repeated parameter is
                                        // also marked.
                                        clientMaxWindowBits = parameterValue != null
                                                ? StringUtils.parseIntOrNull(parameterValue, 10) : null;
                                        if (clientMaxWindowBits == null) {
                                            unexpectedValues = true;
                                        }
                                    } else if (headerName.equalsIgnoreCase("client_no_context_takeover")) {
                                        if (clientNoContextTakeover) {
                                            unexpectedValues = true;
                                        }
                                        if (parameterValue != null) {
                                            unexpectedValues = true;
                                        }
                                        clientNoContextTakeover = true;
                                    } else if (headerName.equalsIgnoreCase("server_max_window_bits")) {
                                        if (serverMaxWindowBits != null) {
                                            unexpectedValues = true;
                                        }
                                        serverMaxWindowBits = parameterValue != null
                                                ? StringUtils.parseIntOrNull(parameterValue, 10) : null;
                                        if (serverMaxWindowBits == null) {
                                            unexpectedValues = true;
                                        }
                                    } else if (headerName.equalsIgnoreCase("server_no_context_takeover")) {
                                        if (serverNoContextTakeover) {
                                            unexpectedValues = true;
                                        }
                                        if (parameterValue != null) {
                                            unexpectedValues = true;
                                        }
                                        serverNoContextTakeover = true;
                                    } else {
                                        unexpectedValues = true;
                                    }
                                }
                                perMessageDeflate = true;
                            } else {
                                // Any extension other than permessage-deflate marks the header as
                                // unexpected.
                                unexpectedValues = true;
                            }
                        }
                    }
                }
                ExtensionsConfig extensions = new ExtensionsConfig(perMessageDeflate, clientMaxWindowBits,
                        clientNoContextTakeover, serverMaxWindowBits, serverNoContextTakeover, unexpectedValues);
                ((WebSocketImpl) first).extensions = extensions;
                // The response is accepted only when nothing was unexpected,
                // client_max_window_bits is absent, and server_max_window_bits is absent or
                // between 8 and 15.
                boolean supported = false;
                if (!unexpectedValues && clientMaxWindowBits == null) {
                    if (serverMaxWindowBits == null) {
                        supported = true;
                    } else {
                        NumberProgression bitsRange = new NumberRange(8, 15, 1);
                        int bits = serverMaxWindowBits;
                        supported = 8 <= bits && bits <= bitsRange.last;
                    }
                }
                // An unaccepted response clears the pending queue and fails the socket with code
                // 1010, both under the socket's lock.
                if (!supported) {
                    WebSocketImpl webSocket2 = (WebSocketImpl) first;
                    synchronized (webSocket2) {
                        webSocket2.pendingQueue.clear();
                        webSocket2.failWebSocket("unexpected Sec-WebSocket-Extensions in response header", 1010);
                    }
                }
                // The thread name joins the shared prefix with the request URL. The listener is
                // told the socket is open before loopReader starts reading frames on this thread,
                // and any exception from these steps is passed to onFailure.
                try {
                    String threadName = HttpUtil.THREAD_NAME_PREFIX + " WebSocket "
                            + ((HttpUrl) ((CollabOp) second).owner).toString();
                    ((WebSocketImpl) first).initReaderAndWriter(threadName, streams);
                    WebSocketImpl webSocket = (WebSocketImpl) first;
                    webSocket.listener.onOpen(webSocket, response);
                    ((WebSocketImpl) first).loopReader();
                } catch (Exception e) {
                    ((WebSocketImpl) first).onFailure(e, null);
                }
                return;
            }
            default: {
                TransportConfig config = (TransportConfig) second;
                CancellableCall continuation = (CancellableCall) first;
                HttpResponse apiResponse = null;
                boolean failed = false;
                try {
                    try {
                        ResponseBody body = response.body();
                        BufferedSource bufferedSource = body != null ? body.source() : null;
                        // request(max + 1) returning true means more than maxBodySize bytes are
                        // available, so for a limit of 1,000 a 1,001-byte body is rejected as
                        // OVERSIZED before it is read.
                        if (bufferedSource != null && bufferedSource.request(config.maxBodySize + 1L)) {
                            throw new TransportException(FailureKind.OVERSIZED);
                        }
                        int statusCode = response.code();
                        Iterable iter = (Iterable) response.headers().names();
                        // Header names map to their looked-up values, with a missing value stored
                        // as an empty string; the map never starts below 16 entries.
                        int capacity = JsonObjectsKt.mapCapacity(CollectionUtils2.sizeOrDefault(iter, 10));
                        Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                        for (Object element : iter) {
                            String value = response.header((String) element);
                            if (value == null) {
                                value = "";
                            }
                            map.put(element, value);
                        }
                        byte[] bytes = bufferedSource != null ? bufferedSource.readByteArray() : new byte[0];
                        apiResponse = new HttpResponse(statusCode, map, bytes);
                    } catch (Exception e) {
                        // The continuation is resumed only while it is still active; a failure
                        // other than a TransportException becomes an AMBIGUOUS one.
                        if (continuation.getState() instanceof NotCompleted) {
                            TransportException exception = e instanceof TransportException ? (TransportException) e : null;
                            TransportException failure = exception == null
                                    ? new TransportException(FailureKind.AMBIGUOUS) : exception;
                            continuation.resume(new Failure(failure));
                        }
                        failed = true;
                    }
                } catch (Throwable e) {
                    Closeables.closeFinally(response, e);
                    throw e;
                }
                // The response is closed before the continuation is resumed, on both the success
                // and the failure path.
                response.close();
                if (failed) {
                    return;
                }
                // The built response is delivered only if the continuation has not been cancelled
                // meanwhile.
                if (continuation.getState() instanceof NotCompleted) {
                    continuation.resume(apiResponse);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (kind) {
            case 13:
                ((Holder2) first).reportError(this, e, null);
                return;
            case 14:
                ((WebSocketImpl) first).onFailure(e, null);
                return;
            default: {
                CancellableCall continuation = (CancellableCall) first;
                if (continuation.getState() instanceof NotCompleted) {
                    continuation.resume(new Failure(new TransportException(FailureKind.AMBIGUOUS)));
                }
                return;
            }
        }
    }

    /**
     * Appends a "name=value" entry to the kind-4 list that toString prints; for example
     * addParam(3, "x") adds "x=3", and a null value is written as "null".
     */
    public void addParam(Object value, String name) {
        int nameLength = name.length();
        String text = String.valueOf(value);
        int textLength = text.length();
        String entry = new StringBuilder(nameLength + 1 + textLength).append(name).append("=").append(text).toString();
        ((ArrayList) first).add(entry);
    }

    public void ignore(Object payload) {
    }

    /**
     * Returns the bundle saved under key only once, because the entry is removed as it is read.
     * When the last entry is consumed, the registry drops its restored state, so a later call
     * returns null. A key that was never saved also gives null, and calling before restore fails.
     */
    public Bundle consumeRestoredState(String key) {
        RegistryImpl registry = (RegistryImpl) first;
        if (registry.restored) {
            Bundle restoredState = registry.restoredState;
            if (restoredState == null) {
                return null;
            }
            Bundle bundle = restoredState.containsKey(key) ? AppUtils.requireSavedBundle(key, restoredState) : null;
            restoredState.remove(key);
            if (restoredState.isEmpty()) {
                registry.restoredState = null;
            }
            return bundle;
        }
        Checks.failState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        return null;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) ((ContextProvider) first).context;
                AssistantService usecase = (AssistantService) ((Holder2) second).get();
                return new AssistantBinder(context, usecase);
            }
            default: {
                SessionTokenService sessionCoordinator = new SessionTokenService(10);
                SnapshotRpc persistence = new SnapshotRpc(8);
                Object toggles = ((Supplier) first).get();
                Supplier session = (Supplier) second;
                FallbackPolicy policy = (FallbackPolicy) toggles;
                DefaultSettings settings = DefaultSettings.DEFAULT;
                return new StartupSession(sessionCoordinator, persistence, settings, policy, session);
            }
        }
    }

    /**
     * first maps exact runtime classes to encoders, and second is handed to the writer. Lookup
     * uses value.getClass() only, so a subclass without its own entry has no encoder and fails
     * with EncodingException.
     */
    public void encodeTo(Object value, ByteArrayOutputStream out) throws IOException {
        HashMap encoders = (HashMap) first;
        ValueEncoderWriter writer = new ValueEncoderWriter(out, encoders, (HashMap) second);
        ValueWriter encoder = (EncoderAdapter) encoders.get(value.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
        }
        encoder.write(value, writer);
    }

    /**
     * Requires the kind-26 layout. Any pending edit is pushed onto the undo list, the redo list is
     * cleared, and the oldest undo entries are dropped to keep at most 100. The pending slot is
     * reset to null whether or not there was an edit.
     */
    public void flushPending() {
        MutableStateFlow pendingState = (MutableStateFlow) second;
        Snapshot snapshot = SnapshotRpc.currentSnapshot();
        Transform observer = snapshot != null ? snapshot.readObserver() : null;
        // The pending value is read inside a nested snapshot so the read is not recorded by the
        // current read observer, and the finally block restores that observer.
        Snapshot previous = SnapshotRpc.nestedSnapshot(snapshot);
        TextEditChange pending;
        try {
            pending = (TextEditChange) pendingState.getValue();
        } finally {
            SnapshotRpc.restoreReadObserver(snapshot, previous, observer);
        }
        if (pending != null) {
            TaggedHolder history = (TaggedHolder) first;
            BoundedList undoList = (BoundedList) history.first;
            BoundedList redoList = (BoundedList) history.second;
            redoList.clear();
            // Keep at most 100 entries, dropping the oldest ones.
            while (true) {
                int size = undoList.size();
                // The redo list was just cleared, so this trims the undo list to 99 entries; for
                // example, 100 entries lose one and the new edit brings the count back to 100.
                if (redoList.size() + size > 99) {
                    if (!undoList.isEmpty()) {
                        undoList.remove(0);
                        continue;
                    }
                    Lookups.failNoSuchElement("List is empty.");
                    return;
                }
                undoList.add(pending);
                break;
            }
        }
        pendingState.setValue(null);
    }

    /**
     * Resolves the installation file lazily with double-checked locking and prefers the no-backup
     * directory. When that file is missing but one exists in the regular files directory, the old
     * file is moved across. If the move fails, the old path is returned for this call while first
     * keeps the new path, so later calls return the new path without trying again.
     */
    public File getInstallationFile() {
        if ((File) first == null) {
            synchronized (this) {
                if ((File) first == null) {
                    String fileName = "PersistedInstallation." + ((ProcessState) second).getAppId() + ".json";
                    ProcessState backupDir = (ProcessState) second;
                    backupDir.ensureInitialized();
                    File file = new File(backupDir.appContext.getNoBackupFilesDir(), fileName);
                    first = file;
                    if (file.exists()) {
                        return (File) first;
                    }
                    ProcessState legacyDir = (ProcessState) second;
                    legacyDir.ensureInitialized();
                    File filesDir = new File(legacyDir.appContext.getFilesDir(), fileName);
                    if (filesDir.exists() && !filesDir.renameTo((File) first)) {
                        Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory",
                                new IOException("Unable to move the file from back up to non back up directory"));
                        return filesDir;
                    }
                }
            }
        }
        return (File) first;
    }

    /**
     * Scans the registered providers under the registry lock and returns the one stored under the
     * fixed handles key, or null when it is absent.
     */
    public SavedStateProvider getSavedStateHandlesProvider() {
        RegistryImpl registry = (RegistryImpl) first;
        synchronized (registry.lock) {
            Iterator iterator = registry.providers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                SavedStateProvider provider = (SavedStateProvider) entry.getValue();
                if (Equality.equal(key, "androidx.lifecycle.internal.SavedStateHandlesProvider") && provider != null) {
                    return provider;
                }
            }
            return null;
        }
    }

    /**
     * Looks the string up by name in the package resolved by the kind-23 constructor; an
     * identifier of 0 means no such resource, and null is returned.
     */
    public String getStringResource(String name) {
        String packageName = (String) second;
        Resources resources = (Resources) first;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Serializes the record to a temporary file in the files directory and then renames it onto
     * the installation file, so a reader never sees a half-written file.
     */
    public void writeInstallation(InstallationState installation) {
        try {
            JSONObject object = new JSONObject();
            object.put("Fid", installation.fid);
            object.put("Status", ComposerUtil.statusOrdinal(installation.registrationStatus));
            object.put("AuthToken", installation.authToken);
            object.put("RefreshToken", installation.refreshToken);
            object.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            object.put("ExpiresInSecs", installation.expiresInSecs);
            object.put("FisError", installation.fisError);
            ProcessState processState = (ProcessState) second;
            processState.ensureInitialized();
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", processState.appContext.getFilesDir());
            try (FileOutputStream stream = new FileOutputStream(tempFile)) {
                stream.write(object.toString().getBytes("UTF-8"));
            }
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // Persisting is best effort; failures are ignored.
        }
    }

    /**
     * Restores the registry from savedState, attaching it first if needed. This is allowed only
     * before the owner reaches STARTED and only once; a second call or a late call fails. When
     * savedState is null or lacks the registry key, restoredState is set to null but restore still
     * counts as done.
     */
    public void performRestore(Bundle savedState) {
        RegistryImpl registry = (RegistryImpl) first;
        LifecycleOwner owner = registry.owner;
        if (!registry.attached) {
            registry.performAttach();
        }
        if (owner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) < 0) {
            if (!registry.restored) {
                registry.restoredState = savedState != null
                        && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                        ? AppUtils.requireSavedBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState)
                        : null;
                registry.restored = true;
                return;
            }
            Checks.failState("SavedStateRegistry was already restored.");
            return;
        }
        Errors.throwInvalidState(owner.getLifecycle().currentState, "performRestore cannot be called when owner is ");
    }

    /**
     * Copies any restored state that was never consumed, then adds each provider's current state
     * under its key, replacing restored entries with the same key. The result is written to
     * outBundle only if it holds something.
     */
    public void performSave(Bundle outBundle) {
        RegistryImpl registry = (RegistryImpl) first;
        Bundle restored = Equality.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle restoredState = registry.restoredState;
        if (restoredState != null) {
            restored.putAll(restoredState);
        }
        synchronized (registry.lock) {
            Iterator iterator = registry.providers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Bundle state = ((SavedStateProvider) entry.getValue()).saveState();
                restored.putBundle(key, state);
            }
        }
        if (!restored.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", restored);
        }
    }

    /**
     * Reads the whole installation file in 16 KiB chunks. A missing, unreadable or malformed file
     * is treated as an empty JSON object, so every field falls back to its default.
     */
    public InstallationState readInstallation() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[16384];
        JSONObject object;
        try {
            try (FileInputStream input = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = input.read(chunk, 0, 16384);
                    if (read < 0) {
                        object = new JSONObject(buffer.toString());
                        break;
                    }
                    buffer.write(chunk, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            object = new JSONObject();
        }
        String fid = object.optString("Fid", null);
        int statusIndex = object.optInt("Status", 0);
        String authToken = object.optString("AuthToken", null);
        String refreshToken = object.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = object.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = object.optLong("ExpiresInSecs", 0L);
        String fisError = object.optString("FisError", null);
        int defaultStatus = InstallationState.DEFAULT_STATUS;
        byte setFlags = (byte) ((byte) (0 | 2) | 1);
        // The stored status number is an index into the five status values, and it is 0 when the
        // file had none.
        int registrationStatus = ComposerUtil.statusValues(5)[statusIndex];
        if (registrationStatus != 0) {
            byte builtFlags = (byte) ((byte) (setFlags | 2) | 1);
            if (builtFlags == 3 && registrationStatus != 0) {
                return new InstallationState(fid, registrationStatus, authToken, refreshToken, expiresInSecs,
                        tokenCreationEpochInSecs, fisError);
            }
            StringBuilder missing = new StringBuilder();
            if (registrationStatus == 0) {
                missing.append(" registrationStatus");
            }
            if ((builtFlags & 1) == 0) {
                missing.append(" expiresInSecs");
            }
            if ((builtFlags & 2) == 0) {
                missing.append(" tokenCreationEpochInSecs");
            }
            Errors.throwMissingProperties(missing, "Missing required properties:");
            return null;
        }
        Checks.failNull("Null registrationStatus");
        return null;
    }

    /**
     * Keeps the newest edit as pending in second so that edits typed in quick succession become a
     * single undo step; edits that cannot merge push the old pending edit into undo history.
     */
    public void mergeEdit(TextEditChange newEdit) {
        MutableStateFlow history = (MutableStateFlow) second;
        String newPostText = newEdit.postText;
        Snapshot snapshot = SnapshotRpc.currentSnapshot();
        Transform observer = snapshot != null ? snapshot.readObserver() : null;
        Snapshot previous = SnapshotRpc.nestedSnapshot(snapshot);
        TextEditChange pending;
        try {
            pending = (TextEditChange) history.getValue();
        } finally {
            SnapshotRpc.restoreReadObserver(snapshot, previous, observer);
        }
        if (pending == null) {
            history.setValue(newEdit);
            return;
        }
        boolean canMerge = pending.canMerge;
        String preText = pending.preText;
        String postText = pending.postText;
        int index = pending.index;
        EditOperation operation = pending.operation;
        TextEditChange merged = null;
        // Consecutive edits of the same kind within five seconds collapse into one undo step.
        if (canMerge && newEdit.canMerge) {
            String newPreText = newEdit.preText;
            int newIndex = newEdit.index;
            long newTime = newEdit.timeInMillis;
            long pendingTime = pending.timeInMillis;
            if (newTime >= pendingTime && newTime - pendingTime < 5000L && !Equality.equal(postText, "\n")
                    && !Equality.equal(postText, "\r\n") && !Equality.equal(newPostText, "\n")
                    && !Equality.equal(newPostText, "\r\n") && operation == newEdit.operation) {
                // An insert merges when it starts exactly where the pending inserted text ends;
                // for example, pending "ab" at index 5 merges with a new insert at index 7.
                if (operation == EditOperation.Insert && postText.length() + index == newIndex) {
                    // The merged edit keeps the pending edit's start time, so the five-second
                    // window counts from the first edit of the group.
                    merged = new TextEditChange(pending.index, "", HashUtils.mergeText(postText, newPostText),
                            pending.preSelection, newEdit.postSelection, pending.timeInMillis, false, 64);
                } else if (operation == EditOperation.Delete && pending.deletionType() == newEdit.deletionType()
                        && (pending.deletionType() == DeletionType.Start || pending.deletionType() == DeletionType.End)) {
                    // A backspace-style delete merges when the new deletion ends at the pending
                    // index; for example, deleting "xy" at 3 after a pending delete at 5 gives
                    // "xy" plus the pending text at index 3.
                    if (index == newPreText.length() + newIndex) {
                        merged = new TextEditChange(newEdit.index, HashUtils.mergeText(newPreText, preText), "",
                                pending.preSelection, newEdit.postSelection, pending.timeInMillis, false, 64);
                    } else {
                        int pendingIndex = pending.index;
                        // A forward delete repeated at the same index appends its text after the
                        // pending text.
                        if (pendingIndex == newIndex) {
                            merged = new TextEditChange(pendingIndex, preText + newPreText, "",
                                    pending.preSelection, newEdit.postSelection, pending.timeInMillis, false, 64);
                        }
                    }
                }
            }
        }
        if (merged != null) {
            history.setValue(merged);
            return;
        }
        // If the edit cannot be merged, the pending edit is committed to undo history, which also
        // clears redo, and the new edit becomes pending.
        flushPending();
        history.setValue(newEdit);
    }

    /**
     * Registration happens under the registry lock, and a key that is already registered is
     * rejected with IllegalArgumentException.
     */
    public void registerProvider(String util, SavedStateProvider savedStateProvider) {
        RegistryImpl registryImpl = (RegistryImpl) first;
        synchronized (registryImpl.lock) {
            if (registryImpl.providers.containsKey(util)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registryImpl.providers.put(util, savedStateProvider);
        }
    }

    /**
     * Allowed only while the registry permits recreation. The RecreationRegistry is created in
     * second on first use, the component class must have a no-argument constructor, and its class
     * name is added to the names list.
     */
    public void scheduleRecreation() {
        if (((RegistryImpl) first).recreateAllowed) {
            RecreationRegistry recreationRegistry = (RecreationRegistry) second;
            second = recreationRegistry == null ? new RecreationRegistry(this) : recreationRegistry;
            try {
                RecreatableComponent.class.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + RecreatableComponent.class.getSimpleName()
                        + " must have default constructor in order to be automatically recreated", e);
            }
            RecreationRegistry registry = (RecreationRegistry) second;
            if (registry != null) {
                String name = RecreatableComponent.class.getName();
                registry.names.add(name);
            }
            return;
        }
        Checks.failState("Can not perform this action after onSaveInstanceState");
    }

    @Override
    public String toString() {
        switch (kind) {
            case 4: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(second.getClass().getSimpleName());
                builder.append('{');
                ArrayList list = (ArrayList) first;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) list.get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    public void setPriority(int priority) {
        ((ContentHolder) second).set(priority);
    }

    /**
     * Kind 23 keeps the app's Resources in first and, in second, the package name that owns a
     * known string resource; getStringResource searches that package.
     */
    public TaggedHolder(Context context) {
        this.kind = 23;
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public TaggedHolder(Object owner) {
        this.kind = 4;
        this.second = owner;
        this.first = new ArrayList<>();
    }

    /**
     * Kind 19 also keeps in second a kind-18 holder that shares the same registry; every other
     * kind keeps only the registry.
     */
    public TaggedHolder(RegistryImpl registry, int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.first = registry;
                this.second = new TaggedHolder(registry, 18);
                return;
            default:
                this.first = registry;
                return;
        }
    }

    public TaggedHolder(CollabOp op, Holder2 event) {
        this.kind = 13;
        this.first = event;
    }

    public TaggedHolder(ExecutorService executorService) {
        this.kind = 15;
        this.second = new MapBacking(0);
        this.first = executorService;
    }

    /**
     * Kind 25 gives each holder a random UUID as its session id, so a cursor issued by another
     * holder fails the scope check in buildRows.
     */
    public TaggedHolder(TaskStore dbm) {
        this.kind = 25;
        this.first = dbm;
        this.second = UUID.randomUUID().toString();
    }

    /**
     * first stays null until getInstallationFile resolves the file and stores it there.
     */
    public TaggedHolder(ProcessState processState) {
        this.kind = 9;
        this.second = processState;
    }

    /**
     * second starts with a priority of -1, and setPriority replaces it.
     */
    public TaggedHolder(SessionSuspendLambda coroutine) {
        this.kind = 8;
        this.first = coroutine;
        this.second = new ContentHolder(-1);
    }

    public TaggedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(e) even though the method
        // never returns.
        throw (T) thrown;
    }
}
