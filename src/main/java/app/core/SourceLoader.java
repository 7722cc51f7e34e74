/*
 * Keeps a persisted map of unconfirmed remote commands, stored as JSON objects under one storage
 * key and keyed by a request ID and a device ID joined with a separator. Every public method locks
 * the storage object and reloads the map through ChatUtils.parseJsonObjectResult. When that load
 * reports changes, the method adds them to changeCount before it works on the entries.
 * pendingCommands turns one request's entries into PendingEntry values, and storeCommand writes
 * one entry with an order number under a cap of 50. removeCommand and removeByPrefix rewrite the
 * map through ChatUtils.putJsonMap.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class SourceLoader {
    /**
     * Kinds of the CommandState entries whose isActive() is true, in the order getEntries returns
     * them. storeCommand checks the state string read from a stored command against this list.
     */
    public static final ArrayList ACTIVE_STATES;
    /**
     * Counts load changes and skipped entries. Each locked load adds 1 when the result's flag is
     * set and its delta otherwise, and pendingCommands also adds the number of entries it could
     * not parse. Being volatile, reads made outside the lock see the latest count.
     */
    public volatile int changeCount;
    /**
     * Its monitor is the lock that every method here holds around its load and write, so two of
     * these calls on the same storage never interleave.
     */
    public final StateHolder2 storage;
    // The same monitor under the name the owner's data sync locks.
    public final StateHolder2 lock;

    static {
        ArrayList<CommandState> activeStates = new ArrayList<>();
        for (CommandState commandState : CommandState.getEntries()) {
            if (commandState.isActive()) {
                activeStates.add(commandState);
            }
        }
        ArrayList kinds = new ArrayList(CollectionUtils2.collectionSizeOrDefault(activeStates, 10));
        Iterator it = activeStates.iterator();
        while (it.hasNext()) {
            kinds.add(((CommandState) it.next()).getKind());
        }
        ACTIVE_STATES = kinds;
    }

    public SourceLoader(StateHolder2 storage) {
        this.storage = storage;
        this.lock = storage;
    }

    // Nothing is cached here: every call reloads from the storage, which the owner's data sync
    // switches to the owner itself.
    public final void selectOwner(String ownerId) {
    }

    // Composite key: both parts joined by the unit separator character.
    public static String makeKey(String requestID, String deviceID) {
        // Example: makeKey("r1", "d2") gives "r1", then char 31, then "d2". makeKey("r1", "") is
        // the prefix for a whole request, and because it ends in the separator it does not match
        // keys that belong to "r10".
        return requestID + (char) 31 + deviceID;
    }

    /**
     * A missing "order" field counts as 0, so entries without one compare as the lowest.
     */
    public static long getOrder(JsonObject json) {
        Long order = JsonFieldReader.readLong("order", json);
        if (order != null) {
            return order.longValue();
        }
        return 0L;
    }

    /**
     * Returns the stored commands of one request, sorted with ReverseOrder. Entries it cannot
     * parse stay in storage and are only counted into changeCount, because this method never
     * writes the map.
     */
    public final ArrayList pendingCommands(String requestID) {
        synchronized (this.storage) {
            int skipped = 0;
            StoredState parseJsonObjectResult = ChatUtils.parseJsonObjectResult(this.storage, "torderel.remote.unconfirmed");
            if (parseJsonObjectResult.hasChanges()) {
                this.changeCount += parseJsonObjectResult.flag ? 1 : parseJsonObjectResult.delta;
            }
            Map entries = parseJsonObjectResult.entries;
            String prefix = makeKey(requestID, "");
            Map filtered = new LinkedHashMap();
            for (Object obj : entries.entrySet()) {
                if (StringUtils.startsWith((String) ((Map.Entry) obj).getKey(), prefix, false)) {
                    filtered.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
                }
            }
            Iterable<Map.Entry> sortWith = CollectionUtils.sortedWith(filtered.entrySet(), new ReverseOrder(this));
            ArrayList result = new ArrayList();
            for (Map.Entry entry : sortWith) {
                String compositeKey = (String) entry.getKey();
                JsonObject root = (JsonObject) entry.getValue();
                Object value = root.get("request");
                JsonObject request = value instanceof JsonObject ? (JsonObject) value : null;
                CommandSnapshot parseRequest = request != null ? CommandSnapshot.fromJson(request) : null;
                String deviceID = ColorUtils.readStringField("deviceID", root);
                // An entry needs both a parsable request and a deviceID; without either it is
                // skipped and counted.
                if (parseRequest == null || deviceID == null) {
                    skipped++;
                } else {
                    Long retryUntil = JsonFieldReader.readLong("retryUntil", root);
                    // A missing retryUntil becomes 0.
                    Boundary storedCommand = new Boundary(deviceID, parseRequest, retryUntil != null ? retryUntil.longValue() : 0L);
                    JsonElement commandObj = root.get("command");
                    // With no stored command, the entry comes back as a stopped Boundary that
                    // holds only the snapshot.
                    if (commandObj == null) {
                        Boundary snapshotOnlyRequest = storedCommand.stopped();
                        String requestID2 = EncodingUtil.stripPrefix(prefix, compositeKey);
                        result.add(new PendingEntry(requestID2, snapshotOnlyRequest));
                    } else {
                        RemoteCommand remoteCommand = RemoteClient.parseTurnState(commandObj, parseRequest, deviceID);
                        // If RemoteClient.parseTurnState cannot read the command, the whole entry is
                        // skipped.
                        if (remoteCommand != null) {
                            Boundary orphaned = storedCommand.withCommand(remoteCommand);
                            Object value3 = root.get("observationStopped");
                            Object jsJsonValue = JsonElements.toJsonElement(Boolean.TRUE);
                            // When observationStopped was stored as true and the command is still
                            // QUEUED or DISPATCHED, the entry comes back stopped. Commands in any
                            // other state keep their Boundary unchanged.
                            if (Equality.areEqual(value3, jsJsonValue)) {
                                if (CollectionUtils.contains(Equality.asList(new CommandState[]{CommandState.QUEUED, CommandState.DISPATCHED}), orphaned.getCommand() != null ? orphaned.getCommand().state : null)) {
                                    orphaned = orphaned.stopped();
                                }
                            }
                            result.add(new PendingEntry(EncodingUtil.stripPrefix(prefix, compositeKey), orphaned));
                        } else {
                            skipped++;
                        }
                    }
                }
            }
            // Skipped entries are never removed, so repeated calls count the same bad entries
            // again.
            if (skipped > 0) {
                this.changeCount += skipped;
            }
            return result;
        }
    }

    /**
     * Writes the entry under makeKey(jobId, taskId). The write is skipped when the new entry
     * equals the stored one and the load reported no changes.
     */
    public final void storeCommand(Boundary storedCommand, String jobId, String taskId) {
        synchronized (this.storage) {
            StoredState parseJsonObjectResult = ChatUtils.parseJsonObjectResult(this.storage, "torderel.remote.unconfirmed");
            if (parseJsonObjectResult.hasChanges()) {
                this.changeCount += parseJsonObjectResult.flag ? 1 : parseJsonObjectResult.delta;
            }
            Map entries = parseJsonObjectResult.entries;
            String compositeKey = makeKey(jobId, taskId);
            JsonObject existing = (JsonObject) entries.get(compositeKey);
            // command and observationStopped are left out entirely rather than written as null or
            // false.
            JsonObjectBuilder root = new JsonObjectBuilder();
            root.put("retryUntil", JsonElements.toJsonElement(Long.valueOf(storedCommand.getRetryUntil())));
            AppHelpers.putString(root, "deviceID", storedCommand.getDeviceId());
            root.put("request", storedCommand.getSnapshot().toJson());
            if (storedCommand.getCommand() != null) {
                root.put("command", RemoteClient.serializeTurnState(storedCommand.getCommand()));
            }
            if (storedCommand.isObservationStopped()) {
                AppHelpers.putBoolean(root, "observationStopped", Boolean.TRUE);
            }
            long order = 0;
            // If the key exists and its stored request ID matches the snapshot's ID, the entry
            // keeps its old order. A new key or a different request gets the largest order in the
            // whole map plus one. Example: stored orders 3, 7 and 5 give 8, and an empty map gives
            // 1.
            if (existing != null) {
                Object value = existing.get("request");
                JsonObject requestObj = value instanceof JsonObject ? (JsonObject) value : null;
                String existingRequestId = requestObj != null ? ColorUtils.readStringField("requestID", requestObj) : null;
                if (Equality.areEqual(existingRequestId, storedCommand.getSnapshot().getId())) {
                    order = getOrder(existing);
                } else {
                    Long maxOrder = (Long) null;
                    for (Object obj : entries.values()) {
                        Long order2 = Long.valueOf(getOrder((JsonObject) obj));
                        if (maxOrder == null || maxOrder.compareTo(order2) < 0) {
                            maxOrder = order2;
                        }
                    }
                    if (maxOrder != null) {
                        order = maxOrder.longValue();
                    }
                    order++;
                }
            } else {
                Long maxOrder2 = (Long) null;
                for (Object obj2 : entries.values()) {
                    Long order3 = Long.valueOf(getOrder((JsonObject) obj2));
                    if (maxOrder2 == null || maxOrder2.compareTo(order3) < 0) {
                        maxOrder2 = order3;
                    }
                }
                if (maxOrder2 != null) {
                    order = maxOrder2.longValue();
                }
                order++;
            }
            root.put("order", JsonElements.toJsonElement(Long.valueOf(order)));
            JsonObject entry = root.build();
            if (Equality.areEqual(entry, existing) && !parseJsonObjectResult.hasChanges()) {
                return;
            }
            // The LinkedHashMap copy keeps an updated key in its old position and places a new key
            // last.
            Map updated = new LinkedHashMap(entries);
            updated.put(compositeKey, entry);
            // Past 50 entries, the active entry with the lowest order is dropped.
            if (updated.size() > 50) {
                // Candidates come from the map as loaded, before the new entry was put. Only
                // entries whose command state is in ACTIVE_STATES qualify, so entries with no
                // command never do.
                Iterable<Map.Entry> activeEntries = entries.entrySet();
                List<Map.Entry> filtered = new ArrayList();
                for (Map.Entry entry2 : activeEntries) {
                    Object value2 = ((JsonObject) entry2.getValue()).get("command");
                    JsonObject commandObj = value2 instanceof JsonObject ? (JsonObject) value2 : null;
                    String state = commandObj != null ? ColorUtils.readStringField("state", commandObj) : null;
                    if (CollectionUtils.contains(ACTIVE_STATES, state)) {
                        filtered.add(entry2);
                    }
                }
                Iterator it = filtered.iterator();
                Object obj3 = null;
                // Only a strictly smaller order replaces the current pick, so on a tie the first
                // candidate wins. Example: orders 4, 2, 2 pick the first 2.
                if (it.hasNext()) {
                    Object obj4 = it.next();
                    if (!it.hasNext()) {
                        obj3 = obj4;
                    } else {
                        Long order4 = Long.valueOf(getOrder((JsonObject) ((Map.Entry) obj4).getValue()));
                        do {
                            Object next = it.next();
                            Long order5 = Long.valueOf(getOrder((JsonObject) ((Map.Entry) next).getValue()));
                            if (order4.compareTo(order5) > 0) {
                                order4 = order5;
                                obj4 = next;
                            }
                        } while (it.hasNext());
                        obj3 = obj4;
                    }
                }
                Map.Entry oldest = (Map.Entry) obj3;
                // With more than 50 entries and no active candidate, MissingEntryException is
                // thrown and nothing is written.
                if (oldest == null) {
                    throw new MissingEntryException();
                }
                updated.remove(oldest.getKey());
            }
            ChatUtils.putJsonMap(this.storage, "torderel.remote.unconfirmed", updated);
        }
    }

    /**
     * Writes the map only when the key exists, so removing an absent key leaves storage untouched.
     */
    public final void removeCommand(String requestID, String deviceID) {
        synchronized (this.storage) {
            StoredState parseJsonObjectResult = ChatUtils.parseJsonObjectResult(this.storage, "torderel.remote.unconfirmed");
            if (parseJsonObjectResult.hasChanges()) {
                this.changeCount += parseJsonObjectResult.flag ? 1 : parseJsonObjectResult.delta;
            }
            Map entries = parseJsonObjectResult.entries;
            if (entries.containsKey(makeKey(requestID, deviceID))) {
                ChatUtils.putJsonMap(this.storage, "torderel.remote.unconfirmed", MapFactory.withoutKey(makeKey(requestID, deviceID), entries));
            }
        }
    }

    /**
     * Keeps only the entries whose key starts with makeKey(requestID, "") and drops every other
     * entry, and a null requestID keeps none. Example: with entries stored for r1 and r2, passing
     * r1 leaves only the r1 entries.
     */
    public final void removeByPrefix(String requestID) {
        synchronized (this.storage) {
            boolean preChanges = false;
            StoredState parseJsonObjectResult = ChatUtils.parseJsonObjectResult(this.storage, "torderel.remote.unconfirmed");
            if (parseJsonObjectResult.hasChanges()) {
                this.changeCount += parseJsonObjectResult.flag ? 1 : parseJsonObjectResult.delta;
            }
            Map entries = parseJsonObjectResult.entries;
            Map filtered = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                String key = (String) entry.getKey();
                if (requestID != null && StringUtils.startsWith(key, makeKey(requestID, ""), false)) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            // Writes when an entry was dropped or the load reported a positive delta. When nothing
            // was dropped and nothing matched, it still writes an empty map if readSecureValue
            // finds a value under the key.
            if (filtered.size() != entries.size() || parseJsonObjectResult.delta > 0) {
                preChanges = true;
            } else if (filtered.isEmpty() && this.storage.readSecureValue("torderel.remote.unconfirmed") != null) {
                preChanges = true;
            }
            if (preChanges) {
                ChatUtils.putJsonMap(this.storage, "torderel.remote.unconfirmed", filtered);
            }
        }
    }
}
