/*
 * Runs one of five owner-scoped coroutine bodies against a shared SyncManager, picked by variant:
 * opening the owner's relay stores, loading an auth/pending state pair, switching the active owner
 * across stores and the share session, reloading the owner's stored personas, monitors and search
 * endpoint, or sweeping the file cache. invoke never runs on the receiving instance; it calls
 * create to build a fresh one with the same store, owner and variant, then runs invokeSuspend on
 * it with the unit value. Each body checks the resume value first. Variants 0 and 1 turn ordinary
 * failures into a null result, while every other Throwable leaves invokeSuspend unwrapped through
 * rethrow.
 */
package app.core;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.coroutines.Continuation;
import kotlin.Result.Failure;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OwnerDataSync extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body invokeSuspend runs: 0 to 3 pick their own cases and any other value reaches
     * the default cache sweep. create copies it into the new instance, so a task built for one
     * variant always runs that same body.
     */
    public final int variant;
    public final SyncManager store;
    public final String ownerId;

    public OwnerDataSync(SyncManager store, String ownerId, Continuation continuation2, int variant) {
        super(2, continuation2);
        this.variant = variant;
        this.store = store;
        this.ownerId = ownerId;
    }

    /**
     * The cast to T is erased at runtime, so the Throwable is thrown as it is, checked or not,
     * without a wrapper. The RuntimeException return type exists only so callers can write throw
     * rethrow(th) and satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                return ((OwnerDataSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                return ((OwnerDataSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                return ((OwnerDataSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                return ((OwnerDataSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                ((OwnerDataSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new OwnerDataSync(this.store, this.ownerId, continuation, 0);
            case 1:
                return new OwnerDataSync(this.store, this.ownerId, continuation, 1);
            case 2:
                return new OwnerDataSync(this.store, this.ownerId, continuation, 2);
            case 3:
                return new OwnerDataSync(this.store, this.ownerId, continuation, 3);
            default:
                return new OwnerDataSync(this.store, this.ownerId, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Everything thrown below, including the checked exception MessageDigest.getInstance may
        // raise, reaches the caller through rethrow unchanged.
        try {
            switch (this.variant) {
                case 0: {
                    SyncManager syncManager = this.store;
                    String str = this.ownerId;
                    // The resume value is checked before any store is touched, so a failed resume
                    // never reaches the loads below.
                    ResultChecks.throwOnFailure(obj);
                    Object snapshot;
                    try {
                        // All three loads use the same owner id and must all succeed. If any one
                        // throws a non-cancellation exception, the whole snapshot becomes null
                        // rather than a partial one.
                        snapshot = new Triple(syncManager.relayKeys.openStore(str), syncManager.relayStore.createSession(str), syncManager.relayConfig.createTeamReport(str));
                    } catch (CancellationException e) {
                        // Cancellation is let through so that coroutine cancellation still stops
                        // the caller instead of being read as a missing snapshot.
                        throw e;
                    } catch (Exception ignored) {
                        snapshot = null;
                    }
                    return snapshot;
                }
                case 1: {
                    SyncManager syncManager2 = this.store;
                    String str2 = this.ownerId;
                    ResultChecks.throwOnFailure(obj);
                    Object ownerState;
                    try {
                        // Both states are fetched before the pair is built. A failure in either
                        // one yields null for the pair, never a pair with only one side.
                        ChatMessageStore apiCreationStore = syncManager2.authStore.fetchState(str2);
                        PendingCreationStore pendingState = syncManager2.pendingStore.fetchState(str2);
                        ownerState = new Pair(apiCreationStore, pendingState);
                    } catch (CancellationException e2) {
                        throw e2;
                    } catch (Exception ignored) {
                        ownerState = null;
                    }
                    return ownerState;
                }
                case 2: {
                    ResultChecks.throwOnFailure(obj);
                    // The new owner is applied to the local store, the source loader and the
                    // repository before the share session switches, so the counters read at the
                    // end already reflect the selection.
                    this.store.localStore.selectOwner(this.ownerId);
                    this.store.sourceLoader.selectOwner(this.ownerId);
                    CoroutineUtils.applyOwner(this.store.repository, this.ownerId);
                    DevSession devSession = this.store.devSession;
                    String str3 = this.ownerId;
                    devSession.getClass();
                    // The scope held before this switch decides three cases. If it is the
                    // pending-share scope, its shares are moved to the new owner and the shell
                    // state is kept. If it is already the new owner, the state is kept and nothing
                    // is moved. If it is any other owner, the state is reset.
                    String previousScope = devSession.pendingShare;
                    // Shares received before any owner was selected are handed over to the new owner.
                    List list;
                    if (CoreHelpers.areEqual(previousScope, "_pending_share")) {
                        list = devSession.store.loadShares("_pending_share");
                    } else {
                        list = NoItems.INSTANCE;
                    }
                    // Worked example for owner "a": if the previous scope was "b", the state is
                    // replaced with a fresh one built from the configured defaults. If it was "a"
                    // or the pending scope, the current state is left alone.
                    if (!CoreHelpers.areEqual(previousScope, "_pending_share") && !CoreHelpers.areEqual(previousScope, str3)) {
                        devSession.stateFlow.setValue(new UnifiedShellState(CoreHelpers.initialState(devSession.appConfig.defaults)));
                    }
                    devSession.pendingShare = str3;
                    // Both branches clear the stored outbox unless it already belongs to this owner,
                    // so the owner keeps its own shares and gains the carried-over pending ones.
                    boolean empty = list.isEmpty();
                    Holder2 shareStore = devSession.store;
                    if (!empty) {
                        shareStore.clearSharesFor(str3);
                        for (PendingShare pendingShare : (List<PendingShare>) list) {
                            Holder2 targetStore = devSession.store;
                            // Each share is re-added under the new owner with its original id,
                            // content fields and sharedAt time.
                            targetStore.addShare(pendingShare.shareId, str3, pendingShare.text, pendingShare.subject, pendingShare.mimeType, pendingShare.streamUri, pendingShare.sharedAt);
                        }
                    } else {
                        shareStore.clearSharesFor(str3);
                    }
                    devSession.pendingShare = str3;
                    // Shares are reloaded from the store instead of reusing the moved list, so the
                    // state shows what the store actually holds for the owner.
                    List shares = devSession.store.loadShares(str3);
                    StateCell stateFlow = devSession.stateFlow;
                    Object value;
                    // compareAndSet loop: if another writer changes the state between getValue and
                    // the swap, the copy is rebuilt from the newer value and retried. The share
                    // list and its size are therefore written without overwriting concurrent
                    // updates.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            UnifiedShellState.copy((UnifiedShellState) value, null, null, null, null, null, null, null, null, null, null, null,
                            shares, shares.size(), false, null, 0, 2047999))) {}
                    // Collects the loader's pending commands for this owner. They are returned to
                    // the caller together with the changed flag.
                    ArrayList arrayListPendingCommands = this.store.sourceLoader.pendingCommands(this.ownerId);
                    SourceLoader sourceLoader = this.store.sourceLoader;
                    int loaderChanges;
                    // The loader's counter is read and reset in one locked step, so each change is
                    // reported once and a change arriving concurrently is not lost between the
                    // read and the reset.
                    synchronized (sourceLoader.lock) {
                        loaderChanges = sourceLoader.changeCount;
                        sourceLoader.changeCount = 0;
                    }
                    LocalStore localStoreOptions = this.store.localStore;
                    boolean changed;
                    synchronized (localStoreOptions) {
                        // refresh runs before the counter is read, so changes made by the refresh
                        // itself are counted too.
                        localStoreOptions.refresh();
                        int localChanges = localStoreOptions.changeCount;
                        localStoreOptions.changeCount = 0;
                        // Either source is enough to report a change. For example, local 0 plus
                        // loader 3 gives true, and 0 plus 0 gives false.
                        changed = localChanges + loaderChanges > 0;
                    }
                    return new Pair(arrayListPendingCommands, Boolean.valueOf(changed));
                }
                case 3:
                    // Variant 3 reloads the owner's persisted data and returns the owner's stored
                    // state.
                    return syncOwnerState(obj);
                default: {
                    ResultChecks.throwOnFailure(obj);
                    SyncManager syncManager3 = this.store;
                    GatewayClient fileCache = syncManager3.fileCache;
                    String str4 = this.ownerId;
                    syncManager3.clock.getClass();
                    // A single timestamp is used for every file, so all ages in one sweep are
                    // measured against the same moment.
                    long now = ((Number) WallClock.NOW.get()).longValue();
                    // Holding the cache client's lock keeps the sweep from interleaving with other
                    // code that synchronizes on the same client.
                    synchronized (fileCache) {
                        File[] files = fileCache.cacheDir().listFiles();
                        // listFiles returns null when the directory is missing or cannot be
                        // listed; in that case nothing is deleted.
                        if (files != null) {
                            for (File file : files) {
                                // The current owner's files younger than 30 minutes are kept; everything else is deleted.
                                if (str4 != null) {
                                    String name = file.getName();
                                    byte[] bytes = str4.getBytes(TextCharsets.UTF_8);
                                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
                                    // A file belongs to the owner when its name starts with the
                                    // text form of the SHA-256 digest of the owner id followed by
                                    // a dot. The digest is recomputed for each file.
                                    if (StringMatching.startsWith(name, ByteArrayText.joinToString(digest, "", new MergedLambda(22), 30).concat("."), false)) {
                                        long age = now - file.lastModified();
                                        // Only a non-negative age under 1,800,000 ms counts as
                                        // fresh. A file modified 10 minutes ago (age 600,000) is
                                        // kept, one from 45 minutes ago (2,700,000) is deleted,
                                        // and a file stamped in the future (negative age) is also
                                        // deleted.
                                        if (0L <= age && age < 1800000L) {
                                            continue;
                                        }
                                    }
                                }
                                // A failed delete throws and ends the sweep, so files listed after
                                // it are neither checked nor deleted.
                                if (!file.delete()) {
                                    throw new IllegalStateException("Check failed.");
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reloads the persona, monitor and search-endpoint stores for the owner, in that order and
     * each under its own lock. A stored value that fails to parse, belongs to another owner or
     * breaks a limit is erased, and the store falls back to empty. The final state load runs after
     * all three locks have been released.
     */
    private final Object syncOwnerState(Object obj) {
        ResultChecks.throwOnFailure(obj);
        SyncManager syncManager = this.store;
        PersonaRepository personaRepository = syncManager.personaRepository;
        String owner = this.ownerId;
        synchronized (personaRepository) {
            // A null owner fails here and a blank one fails just below, both before the persona
            // store is touched. Because personas come first, a bad owner changes none of the three
            // stores.
            owner.getClass();
            if (StringHelpers.isBlank(owner)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The owner is recorded before the stored value is read, so it is set even when the
            // value turns out unusable.
            personaRepository.ownerId = owner;
            String storedPersonas = personaRepository.storage.readSecureValue("torderel.bot.personas.v1");
            List personas;
            if (storedPersonas != null) {
                Object result;
                try {
                    JsonObject root = JsonElements.jsonObject(JsonFormat.DEFAULT.parseToJsonElement(storedPersonas));
                    // A missing or different owner field throws into the catch below, so another
                    // owner's personas are never loaded.
                    if (!CoreHelpers.areEqual(JsonFields.getString("owner", root), owner)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // Only the first 16 array elements are considered; any beyond that are
                    // ignored, not rejected.
                    Iterable personaElements = CollectionHelpers.take(JsonElements.jsonArray((JsonElement) JsonObjectsKt.getValue("personas", root)), 16);
                    ArrayList parsedPersonas = new ArrayList<>();
                    result = parsedPersonas;
                    for (JsonElement element : (Iterable<JsonElement>) personaElements) {
                        // Entries that are not JSON objects, or that fail a check below, are
                        // skipped one by one without discarding the rest of the list.
                        JsonObject entry = element instanceof JsonObject ? (JsonObject) element : null;
                        BotPersona persona;
                        parsePersona: {
                            if (entry != null) {
                                String id = JsonFields.getString("id", entry);
                                if (id != null) {
                                    // Limits: id must be non-blank and at most 64 characters, name
                                    // non-blank and at most 80. A failure nulls the value and
                                    // falls through to the null persona.
                                    if (StringHelpers.isBlank(id) || id.length() > 64) {
                                        id = null;
                                    }
                                    if (id != null) {
                                        String name = JsonFields.getString("name", entry);
                                        if (name != null) {
                                            if (StringHelpers.isBlank(name) || name.length() > 80) {
                                                name = null;
                                            }
                                            if (name != null) {
                                                String description = JsonFields.getString("description", entry);
                                                if (description == null) {
                                                    description = "";
                                                }
                                                // A missing description becomes empty, and a long
                                                // one is cut to 240 characters instead of rejecting
                                                // the persona.
                                                String shortDescription = StringHelpers.take(description, 240);
                                                String systemPrompt = JsonFields.getString("systemPrompt", entry);
                                                if (systemPrompt != null) {
                                                    // The system prompt is required and must be
                                                    // non-blank and at most 2000 characters.
                                                    if (StringHelpers.isBlank(systemPrompt) || systemPrompt.length() > 2000) {
                                                        systemPrompt = null;
                                                    }
                                                    if (systemPrompt != null) {
                                                        JsonElement searchElement = (JsonElement) entry.get("enableSearch");
                                                        boolean enableSearch;
                                                        Boolean parsedSearch;
                                                        // A flag that is missing or whose content does not
                                                        // parse as a boolean defaults to true. The same rule
                                                        // applies to enableTools below.
                                                        if (searchElement != null && (parsedSearch = JsonBooleans.parseOrNull(JsonElements.jsonPrimitive(searchElement).getContent())) != null) {
                                                            enableSearch = parsedSearch;
                                                        } else {
                                                            enableSearch = true;
                                                        }
                                                        JsonElement toolsElement = (JsonElement) entry.get("enableTools");
                                                        boolean enableTools;
                                                        Boolean parsedTools;
                                                        if (toolsElement != null && (parsedTools = JsonBooleans.parseOrNull(JsonElements.jsonPrimitive(toolsElement).getContent())) != null) {
                                                            enableTools = parsedTools;
                                                        } else {
                                                            enableTools = true;
                                                        }
                                                        persona = new BotPersona(id, name, shortDescription, systemPrompt, enableSearch, enableTools, false);
                                                        break parsePersona;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            persona = null;
                        }
                        if (persona != null) {
                            parsedPersonas.add(persona);
                        }
                    }
                } catch (Throwable th) {
                    // Any Throwable here, such as malformed JSON, a missing personas array or an
                    // owner mismatch, discards the whole list.
                    result = new Failure(th);
                }
                personas = (List) (result instanceof Failure ? null : result);
            } else {
                personas = null;
            }
            // A stored value that existed but could not be used is erased, so it is not parsed
            // again later. A valid value that yields no personas is kept.
            if (personas == null && storedPersonas != null) {
                personaRepository.storage.storeSecureValue("torderel.bot.personas.v1", null);
            }
            // The repository never holds null: absent or discarded data becomes the empty list.
            personaRepository.personas = personas == null ? NoItems.INSTANCE : personas;
            // Called while the repository lock is still held, after the new list is in place.
            personaRepository.getAllPersonas();
        }
        MonitorRepository monitorRepository = syncManager.monitorStore;
        synchronized (monitorRepository) {
            owner.getClass();
            if (StringHelpers.isBlank(owner)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            monitorRepository.ownerId = owner;
            String storedMonitors = ((StateHolder2) monitorRepository.prefs).readSecureValue("torderel.bot.monitors.v1");
            Triple snapshot;
            if (storedMonitors != null) {
                String boundedMonitors;
                // A stored value longer than 524,288 characters is not parsed; it is treated as
                // unusable and erased below.
                if (storedMonitors.length() <= 524288) {
                    boundedMonitors = storedMonitors;
                } else {
                    boundedMonitors = null;
                }
                if (boundedMonitors != null) {
                    Object result;
                    try {
                        JsonObject root = JsonElements.jsonObject(JsonFormat.DEFAULT.parseToJsonElement(boundedMonitors));
                        // As with personas, an owner mismatch fails the whole snapshot, not single
                        // entries.
                        if (!CoreHelpers.areEqual(JsonFields.getString("owner", root), owner)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        JsonElement monitorsElement = (JsonElement) root.get("monitors");
                        Iterable monitorArray;
                        if (monitorsElement != null) {
                            monitorArray = JsonElements.jsonArray(monitorsElement);
                        } else {
                            monitorArray = null;
                        }
                        // A missing monitors array is treated as empty. At most the first 20
                        // elements are read.
                        Iterable monitorElements = CollectionHelpers.take(monitorArray == null ? NoItems.INSTANCE : monitorArray, 20);
                        ArrayList monitors = new ArrayList<>();
                        for (JsonElement element : (Iterable<JsonElement>) monitorElements) {
                            JsonObject entry = element instanceof JsonObject ? (JsonObject) element : null;
                            BotMonitor monitor;
                            parseMonitor: {
                                if (entry != null) {
                                    String id = JsonFields.getString("id", entry);
                                    if (id != null) {
                                        // id, title and query must be present and non-blank.
                                        // Unlike personas, they have no length caps.
                                        if (StringHelpers.isBlank(id)) {
                                            id = null;
                                        }
                                        if (id != null) {
                                            String title = JsonFields.getString("title", entry);
                                            if (title != null) {
                                                if (StringHelpers.isBlank(title)) {
                                                    title = null;
                                                }
                                                if (title != null) {
                                                    String query = JsonFields.getString("query", entry);
                                                    if (query != null) {
                                                        if (StringHelpers.isBlank(query)) {
                                                            query = null;
                                                        }
                                                        if (query != null) {
                                                            String personaId = JsonFields.getString("personaId", entry);
                                                            if (personaId == null) {
                                                                personaId = "";
                                                            }
                                                            // A missing or blank persona id is replaced by a
                                                            // fixed default persona id.
                                                            if (StringHelpers.isBlank(personaId)) {
                                                                personaId = "grok_researcher";
                                                            }
                                                            JsonElement intervalElement = (JsonElement) entry.get("intervalMinutes");
                                                            int interval;
                                                            Integer parsedInterval;
                                                            if (intervalElement != null && (parsedInterval = JsonElements.intOrNull(JsonElements.jsonPrimitive(intervalElement))) != null) {
                                                                interval = parsedInterval;
                                                            } else {
                                                                interval = 60;
                                                            }
                                                            // A missing or non-integer interval defaults to 60
                                                            // and is then clamped to 5 to 1440 minutes. For
                                                            // example, 2 becomes 5, 3000 becomes 1440, and 60
                                                            // stays 60.
                                                            int intervalMinutes = kotlin.ranges.RangesKt.coerceIn(interval, 5, 1440);
                                                            JsonElement enabledElement = (JsonElement) entry.get("enabled");
                                                            boolean enabled;
                                                            Boolean parsedEnabled;
                                                            // The enabled flag defaults to true when it is
                                                            // missing or unparseable.
                                                            if (enabledElement != null && (parsedEnabled = JsonBooleans.parseOrNull(JsonElements.jsonPrimitive(enabledElement).getContent())) != null) {
                                                                enabled = parsedEnabled;
                                                            } else {
                                                                enabled = true;
                                                            }
                                                            JsonElement lastRunElement = (JsonElement) entry.get("lastRunAt");
                                                            long lastRunAt;
                                                            if (lastRunElement != null) {
                                                                JsonPrimitive primitive = JsonElements.jsonPrimitive(lastRunElement);
                                                                Long parsedLastRun = null;
                                                                // Only a malformed number is caught here, giving 0. Any
                                                                // other exception escapes to the outer catch and
                                                                // discards the whole snapshot.
                                                                try {
                                                                    parsedLastRun = JsonElements.longValue(primitive);
                                                                } catch (NumberFormatException ignored) {}
                                                                if (parsedLastRun != null) {
                                                                    lastRunAt = parsedLastRun;
                                                                } else {
                                                                    lastRunAt = 0L;
                                                                }
                                                            } else {
                                                                lastRunAt = 0L;
                                                            }
                                                            monitor = new BotMonitor(id, title, query, personaId, intervalMinutes, enabled, lastRunAt);
                                                            break parseMonitor;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                monitor = null;
                            }
                            if (monitor != null) {
                                monitors.add(monitor);
                            }
                        }
                        JsonElement entriesElement = (JsonElement) root.get("entries");
                        Iterable entryArray;
                        if (entriesElement != null) {
                            entryArray = JsonElements.jsonArray(entriesElement);
                        } else {
                            entryArray = null;
                        }
                        // At most the first 50 entries are read. Only id is required; title,
                        // summary and body default to empty text.
                        Iterable entryElements = CollectionHelpers.take(entryArray == null ? NoItems.INSTANCE : entryArray, 50);
                        ArrayList entries = new ArrayList<>();
                        for (JsonElement element : (Iterable<JsonElement>) entryElements) {
                            JsonObject entry = element instanceof JsonObject ? (JsonObject) element : null;
                            FeedItem feedItem;
                            if (entry != null) {
                                String id = JsonFields.getString("id", entry);
                                if (id != null) {
                                    if (StringHelpers.isBlank(id)) {
                                        id = null;
                                    }
                                    if (id != null) {
                                        String title = JsonFields.getString("title", entry);
                                        if (title == null) {
                                            title = "";
                                        }
                                        String summary = JsonFields.getString("summary", entry);
                                        if (summary == null) {
                                            summary = "";
                                        }
                                        String body = JsonFields.getString("body", entry);
                                        if (body == null) {
                                            body = "";
                                        }
                                        JsonElement createdElement = (JsonElement) entry.get("createdAt");
                                        long createdAt;
                                        if (createdElement != null) {
                                            JsonPrimitive primitive = JsonElements.jsonPrimitive(createdElement);
                                            Long parsedCreated = null;
                                            try {
                                                // An unparseable timestamp becomes 0, the same as a
                                                // missing one.
                                                parsedCreated = JsonElements.longValue(primitive);
                                            } catch (NumberFormatException ignored) {}
                                            if (parsedCreated != null) {
                                                createdAt = parsedCreated;
                                            } else {
                                                createdAt = 0L;
                                            }
                                        } else {
                                            createdAt = 0L;
                                        }
                                        JsonElement citationsElement = (JsonElement) entry.get("citations");
                                        Iterable citationElements;
                                        if (citationsElement != null) {
                                            citationElements = JsonElements.jsonArray(citationsElement);
                                        } else {
                                            citationElements = null;
                                        }
                                        if (citationElements == null) {
                                            citationElements = NoItems.INSTANCE;
                                        }
                                        // Citations are not capped. A citation without a url
                                        // string is dropped, and a missing title or snippet
                                        // becomes empty.
                                        ArrayList citations = new ArrayList<>();
                                        for (JsonElement citationElement : (Iterable<JsonElement>) citationElements) {
                                            JsonObject citationObject = citationElement instanceof JsonObject ? (JsonObject) citationElement : null;
                                            String url;
                                            Citation citation;
                                            if (citationObject != null && (url = JsonFields.getString("url", citationObject)) != null) {
                                                String citationTitle = JsonFields.getString("title", citationObject);
                                                if (citationTitle == null) {
                                                    citationTitle = "";
                                                }
                                                String snippet = JsonFields.getString("snippet", citationObject);
                                                if (snippet == null) {
                                                    snippet = "";
                                                }
                                                citation = new Citation(citationTitle, url, snippet);
                                            } else {
                                                citation = null;
                                            }
                                            if (citation != null) {
                                                citations.add(citation);
                                            }
                                        }
                                        // Entries read from storage are always tagged with the
                                        // local-monitor source.
                                        feedItem = new FeedItem(id, FeedSource.LOCAL_MONITOR, title, summary, body, citations, createdAt, null, null, null, false,
                                                null, 3968);
                                    } else {
                                        feedItem = null;
                                    }
                                } else {
                                    feedItem = null;
                                }
                            } else {
                                feedItem = null;
                            }
                            if (feedItem != null) {
                                entries.add(feedItem);
                            }
                        }
                        JsonElement seenElement = (JsonElement) root.get("seenIds");
                        Iterable seenArray;
                        if (seenElement != null) {
                            seenArray = JsonElements.jsonArray(seenElement);
                        } else {
                            seenArray = null;
                        }
                        Iterable seenElements = seenArray == null ? NoItems.INSTANCE : seenArray;
                        ArrayList seenIds = new ArrayList<>();
                        for (JsonElement element : (Iterable<JsonElement>) seenElements) {
                            JsonPrimitive primitive = JsonElements.jsonPrimitive(element);
                            // Primitives that are not strings, such as numbers, booleans or null,
                            // are skipped rather than converted to text.
                            if (!primitive.isString()) {
                                primitive = null;
                            }
                            String seenId;
                            if (primitive != null) {
                                seenId = primitive.getContent();
                            } else {
                                seenId = null;
                            }
                            if (seenId != null) {
                                seenIds.add(seenId);
                            }
                        }
                        // Keeps the last 200 ids in order. For example, from 250 stored ids only
                        // ids 51 through 250 survive. The LinkedHashSet then drops duplicates but
                        // keeps first-seen order.
                        List recentSeenIds = CollectionHelpers.takeLast(200, seenIds);
                        LinkedHashSet seenSet = new LinkedHashSet<>(recentSeenIds);
                        result = new Triple(monitors, entries, seenSet);
                    } catch (Throwable th2) {
                        result = new Failure(th2);
                    }
                    snapshot = (Triple) (result instanceof Failure ? null : result);
                } else {
                    snapshot = null;
                }
            } else {
                snapshot = null;
            }
            // Erased under the same rule as personas: stored, but too long, foreign or
            // unparseable.
            if (snapshot == null && storedMonitors != null) {
                ((StateHolder2) monitorRepository.prefs).storeSecureValue("torderel.bot.monitors.v1", null);
            }
            List monitorList;
            if (snapshot != null) {
                monitorList = (List) snapshot.getFirst();
            } else {
                monitorList = null;
            }
            // Each field falls back to an empty value, so the repository never holds null, and a
            // fresh set is made when there is no snapshot.
            monitorRepository.monitors = monitorList == null ? NoItems.INSTANCE : monitorList;
            List entryList;
            if (snapshot != null) {
                entryList = (List) snapshot.getSecond();
            } else {
                entryList = null;
            }
            monitorRepository.entries = entryList == null ? NoItems.INSTANCE : entryList;
            LinkedHashSet linkedHashSet;
            if (snapshot == null || (linkedHashSet = (LinkedHashSet) snapshot.getThird()) == null) {
                linkedHashSet = new LinkedHashSet<>();
            }
            monitorRepository.seenIds = linkedHashSet;
        }
        GatewayClient gatewayClient2 = syncManager.fileGateway;
        synchronized (gatewayClient2) {
            owner.getClass();
            if (StringHelpers.isBlank(owner)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The owner is recorded on the gateway client before the stored endpoint is checked.
            gatewayClient2.secondary = owner;
            String storedEndpoint = ((StateHolder2) gatewayClient2.primary).readSecureValue("torderel.bot.search.endpoint");
            if (storedEndpoint != null) {
                Object ownerMatches;
                try {
                    // Parse errors and a missing or different owner field all end as a non-match.
                    ownerMatches = CoreHelpers.areEqual(JsonFields.getString("owner", JsonElements.jsonObject(JsonFormat.DEFAULT.parseToJsonElement(storedEndpoint))), owner);
                } catch (Throwable th3) {
                    ownerMatches = new Failure(th3);
                }
                Boolean fallback = Boolean.FALSE;
                // A Failure is treated as false, so a corrupt or foreign endpoint value is erased,
                // while a matching one is left untouched.
                if (!(Boolean) (ownerMatches instanceof Failure ? fallback : ownerMatches)) {
                    ((StateHolder2) gatewayClient2.primary).storeSecureValue("torderel.bot.search.endpoint", null);
                }
            }
        }
        // Runs after all three repositories have switched and outside their locks; the loaded
        // state is the task's result.
        return syncManager.chatStore.loadHistory(this.ownerId);
    }
}
