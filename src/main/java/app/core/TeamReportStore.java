/*
 * Keeps a single JSON state object of team reports in a LogStore, reading it through
 * storage.readReport and writing it back whole through persist. Each public operation locks on
 * storage.value and reads the state with readState, which also checks the generation. It builds
 * new maps from copies of the parts it changes, then persists the merged object, or only flushes
 * when nothing changes. Reports live under "records", keyed team:id. "floors", keyed
 * team:channel:author, holds the highest seq evicted for that triple. recordReport tracks
 * per-device states and the team's "last" seq, while "approvals" and "decisions" are separate
 * keyed maps.
 */
package app.core;

import kotlin.Pair;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class TeamReportStore {
    /**
     * The LogStore in value is both the monitor every operation synchronizes on and the target of
     * putString and flush.
     */
    public final TypedHolder storage;
    /**
     * Must equal the "generation" string stored in the state, or readState will not hand the state
     * out.
     */
    public final String generation;

    public TeamReportStore(TypedHolder storage, String generation) {
        this.storage = storage;
        this.generation = generation;
    }

    /**
     * Builds the team:channel:author key used for "floors" and for the duplicate-seq check by
     * joining the three field names with ":" through a KeyFunction over the given object; nextSeq
     * looks up floors with the same team:channel:author string.
     */
    public static String reportKey(JsonObject jsonObject) {
        return CollectionUtils.joinToString(Equality.listOf(new String[]{"team", "channel", "author"}), ":", null, null, new KeyFunction(jsonObject), 30);
    }

    /**
     * Sets one device's ReportState on the record stored under team:reportId, which is the same
     * key shape saveReport uses for team:id. Once no device is PENDING, the record's packet is
     * removed. If a packet was actually removed, "last" for the team becomes seq, which getLastSeq
     * reads back.
     */
    public final void recordReport(String team, String reportId, String deviceId, ReportState reportState, long seq) {
        ComposerUtil.checkNotNull(team, reportId, deviceId);
        synchronized (this.storage.value) {
            JsonObject readState = readState();
            Map records = JsonElements.asObject((JsonElement) MapFactory.getValue("records", readState));
            String astro = team + ":" + reportId;
            JsonObject record = JsonElements.asObject((JsonElement) MapFactory.getValue(astro, records));
            Map packet = ChatUtils.parseRoomMessage(record).devices;
            // States only move forward in ReportState's compareTo order, so an equal or earlier
            // state for the device is ignored and the stored state is left untouched apart from a
            // flush.
            if (reportState.compareTo((ReportState) MapFactory.getValue(deviceId, packet)) <= 0) {
                ((LogStore) this.storage.value).flush();
                return;
            }
            Map mutableMap;
            if (packet.isEmpty()) {
                mutableMap = Collections.singletonMap(deviceId, reportState);
            } else {
                mutableMap = new LinkedHashMap<>(packet);
                mutableMap.put(deviceId, reportState);
            }
            // PENDING is checked after the new state is merged, so the last device to leave
            // PENDING is the one whose call drops the packet.
            boolean contains = mutableMap.values().contains(ReportState.PENDING);
            // Once no device is pending, the packet is dropped; if it was present, the team's last seq is updated.
            boolean packetCleared = !contains && record.containsKey("packet");
            // record is a parsed JsonObject, so the packet is removed from a new map rather than
            // from the stored object.
            Map withoutPacket = !contains ? MapFactory.minus("packet", record) : record;
            int capacity = MapFactory.mapCapacity(mutableMap.size());
            LinkedHashMap deviceStates = new LinkedHashMap(capacity);
            for (Object element : mutableMap.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                // Device states are stored as their enum names, for example a device moving to
                // PENDING is written as the string "PENDING".
                deviceStates.put(entry.getKey(), JsonElements.stringPrimitive(((ReportState) entry.getValue()).name()));
            }
            JsonObject jsonObject = new JsonObject(deviceStates);
            Map updatedRecord;
            if (withoutPacket.isEmpty()) {
                updatedRecord = Collections.singletonMap("devices", jsonObject);
            } else {
                updatedRecord = new LinkedHashMap<>(withoutPacket);
                updatedRecord.put("devices", jsonObject);
            }
            JsonObject recordObject = new JsonObject(updatedRecord);
            Map last = JsonElements.asObject((JsonElement) MapFactory.getValue("last", readState));
            Map updatedRecords;
            if (records.isEmpty()) {
                updatedRecords = Collections.singletonMap(astro, recordObject);
            } else {
                updatedRecords = new LinkedHashMap<>(records);
                updatedRecords.put(astro, recordObject);
            }
            JsonObject recordsObject = new JsonObject(updatedRecords);
            Pair pair = new Pair("records", recordsObject);
            // When the packet was already absent, "last" is carried over unchanged, so a repeated
            // completion does not move the team's last seq.
            if (packetCleared) {
                JsonPrimitive seqValue = JsonElements.numberPrimitive(seq);
                Map updatedLast;
                if (last.isEmpty()) {
                    updatedLast = Collections.singletonMap(team, seqValue);
                } else {
                    updatedLast = new LinkedHashMap<>(last);
                    updatedLast.put(team, seqValue);
                }
                last = new JsonObject(updatedLast);
            }
            // The pairs in the second map replace "records" and "last" in the state, and every
            // other top-level key is kept.
            Map merged = MapFactory.plus(readState, MapFactory.mapOf(pair, new Pair("last", last)));
            persist(new JsonObject(merged));
        }
    }

    /**
     * Stores a new report under team:id unless it is a repeat, is at or below its triple's floor,
     * or clashes on seq. It evicts packet-less records to make room. All edits go to copies, so
     * any throw leaves the persisted state unchanged.
     */
    public final void saveReport(JsonObject report) {
        synchronized (this.storage.value) {
            JsonObject readState = readState();
            JsonObject records = JsonElements.asObject((JsonElement) MapFactory.getValue("records", readState));
            LinkedHashMap recordMap = new LinkedHashMap(records);
            JsonObject floors = JsonElements.asObject((JsonElement) MapFactory.getValue("floors", readState));
            LinkedHashMap floorMap = new LinkedHashMap(floors);
            String astro = JsonFields.getString("team", report) + ":" + JsonFields.getString("id", report);
            JsonElement existingElement = (JsonElement) recordMap.get(astro);
            JsonObject existing = existingElement != null ? JsonElements.asObject(existingElement) : null;
            // Re-saving the same report is a silent no-op, while a different report reusing an
            // existing team:id throws.
            if (existing != null) {
                // A stored record under the same key must be the same report.
                if (Equality.areEqual(existing.get("fingerprint"), report.get("fingerprint")) && Equality.areEqual(existing.get("channel"), report.get("channel")) && Equality.areEqual(existing.get("author"), report.get("author"))) {
                    ((LogStore) this.storage.value).flush();
                    return;
                }
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            String reportKey = reportKey(report);
            long seq = JsonFields.getLong("seq", report);
            JsonElement floorElement = (JsonElement) floorMap.get(reportKey);
            // A missing floor counts as 0, so a seq of 0 or below is always dropped without error,
            // and after an eviction at seq 5, a report with seq 5 for that triple is dropped too.
            if (seq <= (floorElement != null ? JsonElements.asLong(JsonElements.asPrimitive(floorElement)) : 0L)) {
                ((LogStore) this.storage.value).flush();
                return;
            }
            Iterable storedValues = recordMap.values();
            // Two stored reports for the same team:channel:author may not share a seq, even under
            // different ids.
            if (!(storedValues instanceof Collection) || !((Collection) storedValues).isEmpty()) {
                Iterator it = storedValues.iterator();
                while (it.hasNext()) {
                    JsonObject other = JsonElements.asObject((JsonElement) it.next());
                    if (reportKey(other).equals(reportKey) && JsonFields.getLong("seq", other) == seq) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                }
            }
            // Sums the encoded byte length of every stored record's JSON text. Together with the
            // new report's length, this is the cost compared against the 6291456-byte limit below.
            int sum = 0;
            Iterator sizeIterator = recordMap.values().iterator();
            while (sizeIterator.hasNext()) {
                sum += StringUtils.encodeToByteArray(((JsonElement) sizeIterator.next()).toString()).length;
            }
            int cost = sum + StringUtils.encodeToByteArray(report.toString()).length;
            // Only records without a "packet" may be evicted, and the new report is not yet in
            // recordMap, so it can never evict itself.
            ArrayList evictable = new ArrayList();
            for (Object element : recordMap.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                if (!JsonElements.asObject((JsonElement) entry.getValue()).containsKey("packet")) {
                    evictable.add(element);
                }
            }
            Iterator candidates = CollectionUtils.sortedWith(evictable, new ReverseOrder(16)).iterator();
            // Evict records without a packet until the count and byte limits hold, raising each evicted key's floor.
            while (recordMap.size() >= 512 || cost > 6291456) {
                if (candidates.hasNext()) {
                    Map.Entry candidate = (Map.Entry) candidates.next();
                    JsonObject evicted = JsonElements.asObject((JsonElement) candidate.getValue());
                    String evictedKey = reportKey(evicted);
                    JsonElement floor = (JsonElement) floorMap.get(evictedKey);
                    // Raising the floor to at least the evicted seq keeps nextSeq from handing
                    // that seq out again and makes saveReport drop a late copy of it.
                    floorMap.put(evictedKey, JsonElements.numberPrimitive(Math.max(floor != null ? JsonElements.asLong(JsonElements.asPrimitive(floor)) : 0L, JsonFields.getLong("seq", evicted))));
                    cost -= StringUtils.encodeToByteArray(evicted.toString()).length;
                    recordMap.remove(candidate.getKey());
                } else {
                    // Every remaining record still holds a packet, so the limits cannot be met and
                    // the save fails before anything is written.
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
            // Checked after evictions have added floors, so a save that would leave more than 2048
            // floors is refused with no change persisted.
            if (floorMap.size() > 2048) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            recordMap.put(astro, report);
            Pair[] pairs = new Pair[2];
            JsonObject recordsObject = new JsonObject(recordMap);
            pairs[0] = new Pair("records", recordsObject);
            JsonObject floorsObject = new JsonObject(floorMap);
            pairs[1] = new Pair("floors", floorsObject);
            Map merged = MapFactory.plus(readState, MapFactory.mapOf(pairs));
            persist(new JsonObject(merged));
        }
    }

    /**
     * Returns the approval stored under key, or null when there is none; a null key fails at
     * getClass.
     */
    public final JsonObject getApproval(String key) {
        key.getClass();
        JsonObject approval;
        synchronized (this.storage.value) {
            JsonElement jsonElement = (JsonElement) JsonElements.asObject((JsonElement) MapFactory.getValue("approvals", readState())).get(key);
            approval = jsonElement != null ? JsonElements.asObject(jsonElement) : null;
        }
        return approval;
    }

    /**
     * Stores, rewrites or, when approval is null, removes the approval under key. A key that is
     * already present may only be rewritten with an equal value. A new key is refused once 32
     * approvals exist, while removing a key or rewriting an equal value is always allowed.
     */
    public final void setApproval(String key, JsonObject approval) {
        key.getClass();
        synchronized (this.storage.value) {
            Map readState = readState();
            JsonObject approvals = JsonElements.asObject((JsonElement) MapFactory.getValue("approvals", readState));
            // An approval may not be replaced by a different one, and at most 32 are kept.
            if (approval != null && (!approvals.containsKey(key) || !Equality.areEqual(approvals.get(key), approval)) && (approvals.containsKey(key) || approvals.size() >= 32)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            Map updatedApprovals;
            // Removal skips the checks above, so it also frees a slot under the 32-approval limit.
            if (approval == null) {
                updatedApprovals = MapFactory.minus(key, approvals);
            } else if (approvals.isEmpty()) {
                updatedApprovals = Collections.singletonMap(key, approval);
            } else {
                updatedApprovals = new LinkedHashMap<>(approvals);
                updatedApprovals.put(key, approval);
            }
            JsonObject approvalsObject = new JsonObject(updatedApprovals);
            Map updatedState;
            if (readState.isEmpty()) {
                updatedState = Collections.singletonMap("approvals", approvalsObject);
            } else {
                LinkedHashMap stateCopy = new LinkedHashMap(readState);
                updatedState = stateCopy;
                stateCopy.put("approvals", approvalsObject);
            }
            persist(new JsonObject(updatedState));
        }
    }

    /**
     * Unlike getApproval, a missing decision comes back as an empty JsonObject rather than null.
     */
    public final JsonObject getDecision(String key) {
        key.getClass();
        JsonObject decision;
        synchronized (this.storage.value) {
            JsonElement jsonElement = (JsonElement) JsonElements.asObject((JsonElement) MapFactory.getValue("decisions", readState())).get(key);
            decision = jsonElement != null ? JsonElements.asObject(jsonElement) : new JsonObject(EmptyMap.INSTANCE);
        }
        return decision;
    }

    /**
     * Gives the next sequence number for a team/channel/author triple by scanning all stored
     * records for the triple's highest seq and taking the larger of that and the triple's floor,
     * plus one.
     */
    public final long nextSeq(String team, String channel, String author) {
        ComposerUtil.checkNotNull(team, channel, author);
        long next;
        synchronized (this.storage.value) {
            JsonObject readState = readState();
            Iterable recordValues = JsonElements.asObject((JsonElement) MapFactory.getValue("records", readState)).values();
            ArrayList records = new ArrayList(Iterables.collectionSizeOrDefault(recordValues, 10));
            for (Object element : recordValues) {
                records.add(JsonElements.asObject((JsonElement) element));
            }
            ArrayList matching = new ArrayList();
            int size = records.size();
            int i = 0;
            while (i < size) {
                Object element = records.get(i);
                i++;
                JsonObject record = (JsonObject) element;
                if (Equality.areEqual(JsonFields.getString("team", record), team) && Equality.areEqual(JsonFields.getString("channel", record), channel) && Equality.areEqual(JsonFields.getString("author", record), author)) {
                    matching.add(element);
                }
            }
            Iterator iterator = matching.iterator();
            Long max;
            if (!iterator.hasNext()) {
                max = null;
            } else {
                max = JsonFields.getLong("seq", (JsonObject) iterator.next());
                while (iterator.hasNext()) {
                    Long candidate = JsonFields.getLong("seq", (JsonObject) iterator.next());
                    if (max.compareTo(candidate) < 0) {
                        max = candidate;
                    }
                }
            }
            long current = max != null ? max.longValue() : 0L;
            JsonElement floor = (JsonElement) JsonElements.asObject((JsonElement) MapFactory.getValue("floors", readState)).get(team + ":" + channel + ":" + author);
            // For example, stored seqs 3 and 5 with a floor of 7 give 8, and a triple with no
            // records and no floor gives 1.
            next = Math.max(current, floor != null ? JsonElements.asLong(JsonElements.asPrimitive(floor)) : 0L) + 1L;
        }
        return next;
    }

    /**
     * Returns a new list of every stored record whose "team" field equals team, built while
     * holding the lock.
     */
    public final ArrayList listReportsByTeam(String team) {
        team.getClass();
        ArrayList result;
        synchronized (this.storage.value) {
            Iterable recordValues = JsonElements.asObject((JsonElement) MapFactory.getValue("records", readState())).values();
            ArrayList records = new ArrayList(Iterables.collectionSizeOrDefault(recordValues, 10));
            for (Object element : recordValues) {
                records.add(JsonElements.asObject((JsonElement) element));
            }
            result = new ArrayList();
            int size = records.size();
            int i = 0;
            while (i < size) {
                Object element = records.get(i);
                i++;
                if (Equality.areEqual(JsonFields.getString("team", (JsonObject) element), team)) {
                    result.add(element);
                }
            }
        }
        return result;
    }

    /**
     * Serializes the whole state and writes it under the single key "collab.team-reports.v1", then
     * flushes. It does not lock, and every caller here already holds the storage.value monitor.
     */
    public final void persist(JsonObject jsonObject) {
        String serialized = jsonObject.toString();
        // The UTF-8 byte length is never smaller than the char count, so the cheap length test can
        // reject an oversized state before it is encoded.
        if (serialized.length() <= 8388608 && StringUtils.encodeToByteArray(serialized).length <= 8388608) {
            ((LogStore) this.storage.value).putString("collab.team-reports.v1", serialized);
            ((LogStore) this.storage.value).flush();
            return;
        }
        Require.failRequirement("Failed requirement.");
    }

    /**
     * Returns the seq that recordReport last recorded for the team when it cleared a packet, or
     * null if none has been recorded.
     */
    public final Long getLastSeq(String team) {
        team.getClass();
        Long lastSeq;
        synchronized (this.storage.value) {
            JsonElement jsonElement = (JsonElement) JsonElements.asObject((JsonElement) MapFactory.getValue("last", readState())).get(team);
            lastSeq = jsonElement != null ? Long.valueOf(JsonElements.asLong(JsonElements.asPrimitive(jsonElement))) : null;
        }
        return lastSeq;
    }

    /**
     * Loads the state from storage. A missing state fails the requirement, and a state whose
     * "generation" differs from this store's generation fails the check, so neither is handed to
     * callers.
     */
    public final JsonObject readState() {
        JsonObject state = this.storage.readReport();
        if (state != null) {
            if (!Equality.areEqual(JsonFields.getString("generation", state), this.generation)) {
                Require.failCheck("Check failed.");
                return null;
            }
            return state;
        }
        Require.failRequirement("Required value was null.");
        return null;
    }

    /**
     * Applies transform to the decision under key, using an empty object when none exists, and
     * writes only if the result differs. The transform runs while the storage lock is held.
     */
    public final void updateDecision(String key, Transform transform) {
        key.getClass();
        synchronized (this.storage.value) {
            Map readState = readState();
            JsonObject decisions = JsonElements.asObject((JsonElement) MapFactory.getValue("decisions", readState));
            JsonElement jsonElement = (JsonElement) decisions.get(key);
            JsonObject current = jsonElement != null ? JsonElements.asObject(jsonElement) : new JsonObject(EmptyMap.INSTANCE);
            JsonObject jsonObject = (JsonObject) transform.transform(current);
            if (!Equality.areEqual(jsonObject, current)) {
                Map updatedDecisions;
                if (decisions.isEmpty()) {
                    updatedDecisions = Collections.singletonMap(key, jsonObject);
                } else {
                    updatedDecisions = new LinkedHashMap<>(decisions);
                    updatedDecisions.put(key, jsonObject);
                }
                JsonObject decisionsObject = new JsonObject(updatedDecisions);
                Map updatedState;
                if (readState.isEmpty()) {
                    updatedState = Collections.singletonMap("decisions", decisionsObject);
                } else {
                    LinkedHashMap stateCopy = new LinkedHashMap(readState);
                    updatedState = stateCopy;
                    stateCopy.put("decisions", decisionsObject);
                }
                persist(new JsonObject(updatedState));
                return;
            }
            // An unchanged decision only flushes, so a transform that returns its input never
            // rewrites the state.
            ((LogStore) this.storage.value).flush();
        }
    }

    /**
     * Marks an existing report withdrawn and blanks its text, returning true only when the state
     * was rewritten.
     */
    public final boolean withdrawReport(String team, JsonObject withdrawal) {
        team.getClass();
        withdrawal.getClass();
        synchronized (this.storage.value) {
            Map readState = readState();
            JsonObject records = JsonElements.asObject((JsonElement) MapFactory.getValue("records", readState));
            // The target record is found at team plus ":" plus the "target" field of the
            // withdrawal's body, which matches the team:id key that saveReport stores under.
            String key = team + ":" + JsonFieldParser.parseString("target", JsonElements.asObject((JsonElement) MapFactory.getValue("body", withdrawal)));
            JsonElement jsonElement = (JsonElement) records.get(key);
            JsonObject existing = jsonElement != null ? JsonElements.asObject(jsonElement) : null;
            // A withdrawal must come from the same author and channel as the stored report,
            // otherwise it is ignored and false is returned.
            if (existing != null && Equality.areEqual(withdrawal.get("author"), existing.get("author")) && Equality.areEqual(withdrawal.get("channel"), existing.get("channel"))) {
                long at = JsonFieldParser.parseLong("at", withdrawal);
                long existingAt = JsonFieldParser.parseLong("at", existing);
                // Only a newer withdrawal (by time, then by id) replaces the stored record.
                if (at >= existingAt) {
                    if (at == existingAt) {
                        // On equal "at" values, the ids break the tie by string order, for example
                        // id "b" replaces a record with id "a", while an equal or smaller id
                        // returns false.
                        if (JsonFieldParser.parseString("id", withdrawal).compareTo(JsonFieldParser.parseString("id", existing)) <= 0) {
                            return false;
                        }
                    }
                    // The withdrawn record keeps all its other fields, drops "packet" and gets
                    // withdrawn=true and an empty text, which also makes it evictable in
                    // saveReport.
                    Map withoutPacket = MapFactory.minus("packet", existing);
                    Pair[] pairArr = new Pair[2];
                    JsonPrimitive withdrawn = JsonElements.booleanPrimitive(Boolean.TRUE);
                    pairArr[0] = new Pair("withdrawn", withdrawn);
                    JsonPrimitive text = JsonElements.stringPrimitive("");
                    pairArr[1] = new Pair("text", text);
                    Map withdrawnRecord = MapFactory.plus(withoutPacket, MapFactory.mapOf(pairArr));
                    JsonObject withdrawnObject = new JsonObject(withdrawnRecord);
                    Map mutableMap;
                    if (records.isEmpty()) {
                        mutableMap = Collections.singletonMap(key, withdrawnObject);
                    } else {
                        mutableMap = new LinkedHashMap<>(records);
                        mutableMap.put(key, withdrawnObject);
                    }
                    JsonObject recordsObject = new JsonObject(mutableMap);
                    Map updatedState;
                    if (readState.isEmpty()) {
                        updatedState = Collections.singletonMap("records", recordsObject);
                    } else {
                        LinkedHashMap stateCopy = new LinkedHashMap(readState);
                        updatedState = stateCopy;
                        stateCopy.put("records", recordsObject);
                    }
                    persist(new JsonObject(updatedState));
                    return true;
                }
                return false;
            }
            return false;
        }
    }
}
