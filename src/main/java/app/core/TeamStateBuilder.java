/*
 * Rebuilds a team's state by replaying its event log, and can first recover that log from
 * encrypted envelopes. buildState checks size limits and duplicate ids, sorts events with
 * eventOrder, and requires a team.created event first. It then feeds each event to a TeamLog
 * reducer, while a ToolSchemaBuilder, its MemberIndex and a StateHolder2 accumulator track
 * invites, device ownership, task decisions and assignment audits. The result pairs a PageItem
 * snapshot with the reducer. replayEncrypted unwraps this device's epoch keys, decrypts the
 * remaining envelopes, replays everything through buildState, and checks that the rebuilt state
 * still lists this device as an active key holder.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TeamStateBuilder {

    /**
     * Sort order for replay, built by OrderUtils.of from four JsonMapper2 keys. buildState sorts
     * by it before anything else, so the result does not depend on the order events arrive in, and
     * the first element after sorting must be the team.created event.
     */
    public static final SortingComparator eventOrder =
        OrderUtils.of(new JsonMapper2(23), new JsonMapper2(24), new JsonMapper2(25), new JsonMapper2(26));

    /**
     * Validates and replays a raw event list and returns a Pair of the PageItem snapshot and the
     * TeamLog reducer that produced it. Each rule that fails ends in Require.fail with the message
     * "Failed requirement." followed by a null return. protocolVersion may be null to accept
     * whichever protocol the team.created body declares.
     */
    public static BuiltState buildState(String teamId, List events, Integer protocolVersion) {
        // Calling getClass() on each argument throws NullPointerException for null, so a null
        // teamId or event list fails before any work.
        teamId.getClass();
        events.getClass();

        // Accepts between 1 and 4096 events; an empty list would leave no team.created event to
        // start from.
        if (1 <= events.size() && events.size() < 4097) {
            // byId keys events by their id in first-seen order, so repeated deliveries of the same
            // event collapse to one entry.
            LinkedHashMap byId = new LinkedHashMap();
            // total counts the UTF-8 bytes of every event's JSON text, duplicates included,
            // against an 8,388,608-byte cap. For example, three 3 MiB events pass at 6 MiB after
            // two and fail once the third brings the total to 9 MiB.
            long total = 0L;

            for (Object next : events) {
                kotlinx.serialization.json.JsonObject event = (kotlinx.serialization.json.JsonObject) next;
                total += (long) StringUtils.encodeUtf8(event.toString()).length;
                if (total <= 8388608L) {
                    String rawId = JsonFieldParser.getUuidField("id", event);
                    // putIfAbsent keeps the first event for an id. A later event with the same id
                    // is allowed only when Equality.equal finds it equal to prev.J; otherwise the
                    // log is rejected as conflicting.
                    kotlinx.serialization.json.JsonObject prev = (kotlinx.serialization.json.JsonObject) byId.putIfAbsent(rawId, event);
                    if (prev != null && !Equality.equal(prev, event)) {
                        Require.fail("Failed requirement.");
                        return null;
                    }
                    continue;
                } else {
                    Require.fail("Failed requirement.");
                    return null;
                }
            }

            // Sorting only the deduplicated values means each id is replayed once.
            Collection values = byId.values();
            values.getClass();
            List sorted = CollectionUtils.sortedWith((Iterable) values, eventOrder);
            Object first = CollectionUtils.firstOf(sorted);
            first.getClass();

            // The earliest event in sort order must be team.created; its body decides the
            // execution protocol for the whole replay.
            if (Equality.equal(JsonFieldParser.getStringField("type", (kotlinx.serialization.json.JsonObject) first), "team.created")) {
                Object createdEvent = CollectionUtils.firstOf(sorted);
                createdEvent.getClass();
                kotlinx.serialization.json.JsonObject body = JsonElements.asObject((kotlinx.serialization.json.JsonElement) JsonObjectsKt.lookup("body", (Map) createdEvent));
                int detectedProtocol;
                // An explicit executionProtocol must equal 2, and when the field is absent the
                // team is treated as protocol 1. For example, a body with executionProtocol 3
                // fails, and a body without the field yields detectedProtocol 1.
                if (body.containsKey("executionProtocol")) {
                    long executionProtocol = JsonFieldParser.getLongField("executionProtocol", body);
                    if (executionProtocol != 2L) {
                        Require.fail("Failed requirement.");
                        return null;
                    }
                    detectedProtocol = (int) executionProtocol;
                } else {
                    detectedProtocol = 1;
                }

                // When the caller pins a protocol, the detected one must match it; a null
                // protocolVersion skips this check.
                if (protocolVersion != null && detectedProtocol != protocolVersion.intValue()) {
                    Require.fail("Failed requirement.");
                    return null;
                }

                // The reducer is built with a DispatchLambda over toolBuilder.validator and
                // MemberIndex.hasPerson, and the accumulator wraps both builder and reducer so the
                // task bookkeeping below can read them together.
                ToolSchemaBuilder toolBuilder = new ToolSchemaBuilder();
                TeamLog reducer = new TeamLog(detectedProtocol, teamId,
                    new DispatchLambda(1, toolBuilder.validator, MemberIndex.class,
                        "hasPerson", "hasPerson(Ljava/lang/String;)Z", 0, 26));
                StateHolder2 accumulator = new StateHolder2(toolBuilder, reducer);
                // eventArtifacts gathers reducer.artifacts after every event. Later events
                // overwrite earlier entries with the same key, and the merged map feeds the
                // per-device snapshot at the end.
                Map eventArtifacts = new LinkedHashMap();
                Iterator it = sorted.iterator();

                while (it.hasNext()) {
                    Object nextEvent = it.next();
                    nextEvent.getClass();
                    kotlinx.serialization.json.JsonObject event = (kotlinx.serialization.json.JsonObject) nextEvent;
                    // The reducer applies the event first, with an ActionHandler bound to this
                    // event, so the member and task bookkeeping below always sees the reducer's
                    // state after the event rather than before it.
                    reducer.applyEvent(event, new ActionHandler(1, toolBuilder, event, reducer));
                    eventArtifacts.putAll(reducer.roles);

                    String eventType = JsonFieldParser.getStringField("type", event);
                    kotlinx.serialization.json.JsonObject eventBody = JsonElements.asObject((kotlinx.serialization.json.JsonElement) JsonObjectsKt.lookup("body", event));
                    String eventId = JsonFieldParser.getUuidField("id", event);
                    // These three maps belong to toolBuilder.validator and are changed in place.
                    // The accumulator step and the final snapshot read the same MemberIndex, so
                    // they see these updates.
                    Map auditToolSet = toolBuilder.validator.deviceBindings;
                    Map auditTaskBuild = toolBuilder.validator.deviceOwners;
                    Map auditTaskKey = toolBuilder.validator.currentArtifact;
                    eventType.getClass();
                    eventId.getClass();

                    // Switching on hashCode and then comparing with equals picks the branch for
                    // the event type; the equals check keeps a different string with the same hash
                    // out of a branch.
                    switch (eventType.hashCode()) {
                        case -565348084:
                            if (eventType.equals("member.removed")) {
                                // A removed device loses its entries in currentVersionName and
                                // currentArtifact, both looked up by the body's deviceId.
                                auditTaskBuild.remove(JsonReaderKey.readString("deviceId", eventBody));
                                auditTaskKey.remove(JsonReaderKey.readString("deviceId", eventBody));
                            }
                            break;
                        case 302846759:
                            // An invitation that names a personId records inviteId to personId in
                            // currentArtifact. Invitations without a personId leave no entry, so a
                            // later join through them binds nothing here.
                            if (eventType.equals("member.invited")) {
                                Object personIdField = (kotlinx.serialization.json.JsonElement) eventBody.get("personId");
                                if (personIdField != null) {
                                    auditTaskKey.put(JsonReaderKey.readString("inviteId", eventBody),
                                        JsonFieldParser.getUuidField("personId", eventBody));
                                }
                            }
                            break;
                        case 2117148957:
                            if (eventType.equals("member.joined")) {
                                // remove both reads and consumes the invite, so a second join on
                                // the same inviteId finds nothing and is ignored.
                                String inviteId = JsonReaderKey.readString("inviteId", eventBody);
                                String consumedPersonId = (String) auditTaskKey.remove(inviteId);
                                if (consumedPersonId != null) {
                                    kotlinx.serialization.json.JsonObject deviceObj = JsonElements.asObject((kotlinx.serialization.json.JsonElement) JsonObjectsKt.lookup("device", eventBody));
                                    String deviceId = JsonReaderKey.readString("deviceId", deviceObj);
                                    // The device is bound to the invited person only if that
                                    // person is in validator.invites and the device has no owner
                                    // yet. putIfAbsent returning null means this join made the
                                    // binding, and only then is the join event id stored in
                                    // deviceOwners. For example, device D joining through two
                                    // invites keeps the first person and the first event id.
                                    if (toolBuilder.validator.people.containsKey(consumedPersonId)
                                        && auditTaskBuild.putIfAbsent(deviceId, consumedPersonId) == null) {
                                        auditToolSet.put(deviceId, eventId);
                                    }
                                }
                            }
                    }

                    // The accumulator's slots are read back by position: secondary is the reducer,
                    // tertiary the pending assignment audits, quaternary the task decisions, and
                    // primary the tool builder.
                    StateHolder2 accSnapshot = (StateHolder2) accumulator;
                    TeamLog accLog = (TeamLog) accSnapshot.secondary;
                    Map accPending = (LinkedHashMap) accSnapshot.tertiary;
                    Map accCompleted = (LinkedHashMap) accSnapshot.quaternary;
                    ToolSchemaBuilder accBuilder = (ToolSchemaBuilder) accSnapshot.primary;

                    switch (eventType.hashCode()) {
                        // An acceptance stores a TaskDecision with the response event's id, its
                        // EventDigest and the decision. putIfAbsent keeps only the first response
                        // per task until a new assignment clears it.
                        case 527942128:
                            if (eventType.equals("task.accepted")) {
                                String taskId = JsonFieldParser.getUuidField("taskId", eventBody);
                                String responseId = JsonFieldParser.getUuidField("id", event);
                                String responseHash = EventDigest.digestOf(event);
                                String decision = eventType.equals("task.accepted") ? "accept" : "decline";
                                TaskDecision taskDecision = new TaskDecision(responseId, responseHash, decision);
                                accCompleted.putIfAbsent(taskId, taskDecision);
                            }
                            break;
                        // Handled like task.accepted; the decision comes out as decline because
                        // the type differs.
                        case -1052303753:
                            if (eventType.equals("task.declined")) {
                                String taskId = JsonFieldParser.getUuidField("taskId", eventBody);
                                String responseId = JsonFieldParser.getUuidField("id", event);
                                String responseHash = EventDigest.digestOf(event);
                                String decision = eventType.equals("task.accepted") ? "accept" : "decline";
                                TaskDecision taskDecision = new TaskDecision(responseId, responseHash, decision);
                                accCompleted.putIfAbsent(taskId, taskDecision);
                            }
                            break;
                        case -1990381545:
                            // A new assignment drops the task's earlier decision and audit, so
                            // responses to a previous assignment never carry over.
                            if (eventType.equals("task.assigned")) {
                                String taskId = JsonFieldParser.getUuidField("taskId", eventBody);
                                accCompleted.remove(taskId);
                                accPending.remove(taskId);

                                Map actionMap = accBuilder.byId;
                                MemberIndex memberIndex = accBuilder.validator;
                                // The task record is read from accBuilder.byId, and its assignee
                                // is the value after the reducer applied this event.
                                BoardTask taskRecord = (BoardTask) JsonObjectsKt.lookup(taskId, actionMap);
                                String assignedToPerson = taskRecord.assignee;

                                // An audit is built only when the assignee, the matching person
                                // record and its personId are all present; otherwise the task
                                // stays without a pending audit.
                                if (assignedToPerson != null) {
                                    BoardReportPerson person = (BoardReportPerson) memberIndex.personsById().get(assignedToPerson);
                                    if (person != null) {
                                        String personId = person.personId;
                                        if (personId != null) {
                                            // activeDevices comes from the reducer's active member
                                            // keys. tmpFilter keeps the personsById entries whose
                                            // key is an active device and whose personId equals
                                            // the assignee's, which gives the assignee's active
                                            // devices.
                                            Map activeDevices = accLog.activeMemberKeys();
                                            Map allPersons = memberIndex.personsById();
                                            Map tmpFilter = new LinkedHashMap();
                                            for (Map.Entry entry : (Set<Map.Entry>) allPersons.entrySet()) {
                                                BoardReportPerson entityPerson = (BoardReportPerson) entry.getValue();
                                                if (Equality.equal(entityPerson.personId, personId)
                                                    && activeDevices.containsKey(entry.getKey())) {
                                                    tmpFilter.put(entry.getKey(), entry.getValue());
                                                }
                                            }

                                            // personDevices maps each of those devices to its
                                            // value in memberIndex.deviceOwners, which the
                                            // member.joined branch fills with the join event id.
                                            int mapCap = JsonObjectsKt.mapCapacity(tmpFilter.size());
                                            Map personDevices = new LinkedHashMap(mapCap);
                                            for (Map.Entry deviceEntry : (Set<Map.Entry>) tmpFilter.entrySet()) {
                                                Map deviceToPersonMap = memberIndex.deviceBindings;
                                                String devicePersonId = (String) JsonObjectsKt.lookup(
                                                    deviceEntry.getKey(), deviceToPersonMap);
                                                personDevices.put(deviceEntry.getKey(), devicePersonId);
                                            }

                                            // The audience is the assigning device (the event's
                                            // author) plus the assignee's active devices. For
                                            // example, with active devices A, B and C, author A,
                                            // and an assignee owning C, the audience is {A, C} and
                                            // B is left out.
                                            String assignerDeviceId = JsonFieldParser.getStringField("author", event);
                                            Map visibleAudience = new LinkedHashMap();
                                            for (Map.Entry candidateEntry : (Set<Map.Entry>) activeDevices.entrySet()) {
                                                String candidateDeviceId = (String) candidateEntry.getKey();
                                                if (Equality.equal(candidateDeviceId, assignerDeviceId)
                                                    || personDevices.containsKey(candidateDeviceId)) {
                                                    visibleAudience.put(candidateEntry.getKey(), candidateEntry.getValue());
                                                }
                                            }

                                            // A channel record qualifies when three things hold.
                                            // First, its member key set must equal its members
                                            // limited to active devices, where null members means
                                            // every active device. Second, that set must cover the
                                            // audience. Third, either its scope is all or the set
                                            // equals the audience exactly. With audience {A, C}
                                            // and active {A, B, C}, a record for {A, C} qualifies
                                            // under any scope, while a record with null members
                                            // ({A, B, C}) qualifies only with scope all.
                                            Iterable allOverrides = accBuilder.overrides.entrySet();
                                            ArrayList matchingVersions = new ArrayList();
                                            for (Object rawElement : allOverrides) {
                                                Map.Entry overrideEntry = (Map.Entry) rawElement;
                                                ChannelRecord catalogEntry = (ChannelRecord) overrideEntry.getValue();
                                                Set revisionMembers = catalogEntry.members == null ? activeDevices.keySet() : catalogEntry.members;
                                                Set canonicalRevisionSet = CollectionUtils.intersect(
                                                    (Iterable) revisionMembers, (Iterable) activeDevices.keySet());
                                                if (!Equality.equal(catalogEntry.keys.keySet(), canonicalRevisionSet)) {
                                                    continue;
                                                }
                                                if (!canonicalRevisionSet.containsAll((Collection) visibleAudience.keySet())) {
                                                    continue;
                                                }
                                                if (Equality.equal(catalogEntry.scope, "all")
                                                    || canonicalRevisionSet.equals(visibleAudience.keySet())) {
                                                    matchingVersions.add(rawElement);
                                                }
                                            }

                                            // Among qualifying records the smallest under the
                                            // ActionMapper comparator wins, and on a tie the
                                            // earlier one stays because only a strictly greater
                                            // best is replaced. No match leaves memberVersionKeyId
                                            // null.
                                            SortingComparator eventComparator = OrderUtils.of(
                                                new ActionMapper(18), new ActionMapper(19));
                                            Iterator matchIter = matchingVersions.iterator();
                                            Object bestMatch = null;
                                            if (matchIter.hasNext()) {
                                                Object bestCandidate = matchIter.next();
                                                while (matchIter.hasNext()) {
                                                    Object candidateVersion = matchIter.next();
                                                    if (eventComparator.compare(bestCandidate, candidateVersion) > 0) {
                                                        bestCandidate = candidateVersion;
                                                    }
                                                }
                                                bestMatch = bestCandidate;
                                            }
                                            Map.Entry versionEntry = (Map.Entry) bestMatch;
                                            String memberVersionKeyId = versionEntry != null ? (String) versionEntry.getKey() : null;

                                            // the key is only kept when the current epoch's keys cover exactly the active members
                                            Map currentEpochKeys = accLog.keysDirty ? null : (Map) accLog.epochKeys.get(accLog.epoch);
                                            // keysDirty alone demotes the key. Otherwise the
                                            // current epoch's key table must exist and name
                                            // exactly the active devices. For example, epoch keys
                                            // for {A, B} while {A, B, C} are active demote it, so
                                            // memberVersionId is null.
                                            boolean demoteKey = accLog.keysDirty
                                                || !Equality.equal(
                                                    currentEpochKeys != null ? currentEpochKeys.keySet() : null,
                                                    activeDevices.keySet());
                                            String auditEventId = JsonFieldParser.getUuidField("id", event);
                                            String auditEventHash = EventDigest.digestOf(event);
                                            String memberVersionId = demoteKey ? null : memberVersionKeyId;
                                            TodoOrigin audit = new TodoOrigin(teamId, taskId, auditEventId, auditEventHash,
                                                assignedToPerson, assignerDeviceId, personId, (LinkedHashMap) personDevices,
                                                (LinkedHashMap) visibleAudience, memberVersionId);
                                            accPending.put(taskId, audit);
                                        }
                                    }
                                }
                            }
                    }

                    // After the accumulator step, a removed device is also dropped from
                    // toolBuilder.errors, and every byId value is passed through StringArgLambda
                    // with that device id.
                    if (Equality.equal(eventType, "member.removed")) {
                        String removedDeviceId = JsonFieldParser.getStringField("deviceId", eventBody);
                        removedDeviceId.getClass();
                        toolBuilder.errors.remove(removedDeviceId);
                        toolBuilder.byId.replaceAll(new StringArgLambda(removedDeviceId, 20)::apply);
                    }
                }

                // A snapshot is produced only when replay reached an epoch above zero and the key
                // state is not dirty. A log that never established keys, or ends with dirty keys,
                // is rejected.
                if (reducer.epoch > 0 && !reducer.keysDirty) {
                    // Each device in memberCards becomes a Key4 holding its keys, its entry in
                    // eventArtifacts, its display name, and whether it is missing from the active
                    // member keys. Devices absent from activeMemberKeys stay listed but are
                    // flagged inactive.
                    int deviceCap = JsonObjectsKt.mapCapacity(reducer.memberCards.size());
                    Map reducedMembers = new LinkedHashMap(deviceCap);
                    for (Map.Entry dvEntry : (Set<Map.Entry>) reducer.memberCards.entrySet()) {
                        String dvDeviceId = (String) dvEntry.getKey();
                        DeviceKeys deviceKeys = (DeviceKeys) dvEntry.getValue();
                        String assignedArtifactNames = (String) JsonObjectsKt.lookup(dvDeviceId, eventArtifacts);
                        String nameForDevice = (String) JsonObjectsKt.lookup(dvDeviceId, reducer.displayNames);
                        boolean isDeviceInactive = !reducer.activeMemberKeys().containsKey(dvDeviceId);
                        Key4 reducedDevice = new Key4(deviceKeys, assignedArtifactNames, nameForDevice, isDeviceInactive);
                        Object dvKey = dvEntry.getKey();
                        reducedMembers.put(dvKey, reducedDevice);
                    }

                    String finalTeamName = reducer.teamName;
                    int finalEpoch = reducer.epoch;
                    // Chain heads are reduced to their head value per key.
                    Map finalChainHeads = reducer.heads;
                    int chainCap = JsonObjectsKt.mapCapacity(finalChainHeads.size());
                    Map finalChainHeadMap = new LinkedHashMap(chainCap);
                    for (Map.Entry headEntry : (Set<Map.Entry>) finalChainHeads.entrySet()) {
                        ChainHead chainHead = (ChainHead) headEntry.getValue();
                        Object headKey = headEntry.getKey();
                        finalChainHeadMap.put(headKey, chainHead.head);
                    }

                    Collection envVarValues = toolBuilder.byName.values();
                    envVarValues.getClass();
                    List<?> envVarList = CollectionUtils.toList((Iterable) envVarValues);
                    Map toolActionMap = toolBuilder.byId;
                    Collection toolValues = toolActionMap.values();
                    toolValues.getClass();
                    List<?> toolList = CollectionUtils.toList((Iterable) toolValues);
                    Map governedPersons = toolBuilder.validator.personsById();
                    // The snapshot keeps the sorted, deduplicated events. holder links it to the
                    // accumulator, so the pending audits and task decisions travel with it.
                    PageItem reducedPage = new PageItem(teamId, finalTeamName, finalEpoch, detectedProtocol,
                        reducedMembers, sorted, finalChainHeadMap, envVarList, toolList, governedPersons);
                    reducedPage.holder = accumulator;
                    return new BuiltState(reducedPage, reducer);
                }

                Require.fail("Failed requirement.");
                return null;
            }
            Require.fail("Failed requirement.");
            return null;
        }
        Require.fail("Failed requirement.");
        return null;
    }

    /**
     * Replays through buildState and drops the reducer, returning only the snapshot.
     */
    public static PageItem buildTeamState(String teamId, List events, Integer protocolVersion) {
        teamId.getClass();
        events.getClass();
        return (PageItem) buildState(teamId, events, protocolVersion).first;
    }

    /**
     * Recovers the event log for teamId from envelopes and plain events, decrypts what this
     * identity can open, replays it with buildState, and returns the snapshot only if the result
     * confirms this device. The steps run in a fixed order: parse envelopes, unwrap keys from the
     * grants then known, decrypt deferred records, replay, then verify. The finally block wipes
     * the unwrapped keys whatever the outcome.
     */
    public static PageItem replayEncrypted(String teamId, CollabIdentity identity,
                                           List envelopeEvents, List plainEvents, Integer protocolVersion) {
        TeamKeyCodec keyCodec = TeamKeyCodec.INSTANCE;
        teamId.getClass();
        identity.getClass();
        DeviceKeys myProfile = identity.publicIdentity;
        plainEvents.getClass();

        // Both input lists are limited to 4096 entries each, and the merged list is checked
        // against the same limit as it grows.
        if (envelopeEvents.size() <= 4096 && plainEvents.size() <= 4096) {
            String myDeviceId = myProfile.deviceId;
            // mergedEvents starts with the plain events, and epoch-0 events and then decrypted
            // events are appended to it. Envelopes with any other epoch wait in pendingRecords
            // until keys are known.
            ArrayList mergedEvents = new ArrayList(plainEvents);
            ArrayList pendingRecords = new ArrayList();
            // byteLimit sums the length of every payload string, counted in characters of its
            // Base64 text, against 8,388,608; the first envelope pushing it over fails.
            long byteLimit = 0L;

            for (Object envObj : envelopeEvents) {
                kotlinx.serialization.json.JsonObject envelope = (kotlinx.serialization.json.JsonObject) envObj;
                String payloadRaw = JsonFieldParser.getStringField("payload", envelope);
                byteLimit += (long) payloadRaw.length();
                if (byteLimit <= 8388608L) {
                    JsonFormat jsonCodec = JsonFormat.DEFAULT;
                    // Decoding and re-encoding must give back the same string, so each payload has
                    // only one accepted text form; text that decodes but re-encodes differently is
                    // rejected.
                    byte[] fullEnvelope = Base64.getUrlDecoder().decode(payloadRaw);
                    fullEnvelope.getClass();

                    if (TeamKeyCodec.base64UrlEncode(fullEnvelope).equals(payloadRaw)) {
                        String envelopeJson = StringUtils.decodeUtf8(fullEnvelope, true);
                        kotlinx.serialization.json.JsonObject payload = JsonElements.asObject(jsonCodec.parse(envelopeJson));

                        // The inner payload must be version 1, belong to this team, and repeat the
                        // outer envelope's id and from, so an envelope cannot carry a payload that
                        // claims a different origin.
                        if (Equality.equal(payload.get("v"), JsonElements.jsonInt(1))
                            && Equality.equal(payload.get("team"), JsonElements.jsonString(teamId))
                            && Equality.equal(JsonFieldParser.getUuidField("id", payload),
                                              JsonFieldParser.getUuidField("id", envelope))
                            && Equality.equal(JsonFieldParser.getStringField("from", payload),
                                              JsonFieldParser.getStringField("from", envelope))) {

                            long rawEpoch = JsonFieldParser.getLongField("epoch", payload);
                            // Epochs above Integer.MAX_VALUE are rejected, which makes the int
                            // cast here and the later one for deferred records lossless.
                            if (rawEpoch <= 2147483647L) {
                                int epochInt = (int) rawEpoch;
                                // Epoch-0 payloads carry plain events. These must form a non-empty
                                // list of key.granted events for this team, and they join
                                // mergedEvents directly so the key pass below sees their grants.
                                if (epochInt == 0) {
                                    kotlinx.serialization.json.JsonArray eventsArr = JsonElements.asArray(
                                        (kotlinx.serialization.json.JsonElement) JsonObjectsKt.lookup("events", payload));
                                    ArrayList embeddedEvents = new ArrayList(CollectionUtils2.collectionSizeOrDefault(eventsArr, 10));
                                    for (kotlinx.serialization.json.JsonElement elem : eventsArr) {
                                        embeddedEvents.add(JsonElements.asObject(elem));
                                    }
                                    if (embeddedEvents.isEmpty()) {
                                        Require.fail("Failed requirement.");
                                        return null;
                                    }
                                    for (Object evtObj : embeddedEvents) {
                                        kotlinx.serialization.json.JsonObject evt = (kotlinx.serialization.json.JsonObject) evtObj;
                                        if (!Equality.equal(JsonFieldParser.getStringField("type", evt), "key.granted")
                                            || !Equality.equal(JsonFieldParser.getStringField("team", evt), teamId)) {
                                            Require.fail("Failed requirement.");
                                            return null;
                                        }
                                    }
                                    ListAppender.addAll(mergedEvents, embeddedEvents);
                                } else {
                                    // Any other epoch is deferred whole and is decrypted only
                                    // after every grant from the plain and epoch-0 events has been
                                    // unwrapped.
                                    pendingRecords.add(payload);
                                }
                                // mergedEvents must stay within 4096 after each envelope; deferred
                                // envelopes add nothing to it yet.
                                if (mergedEvents.size() <= 4096) {
                                    continue;
                                }
                                Require.fail("Failed requirement.");
                                return null;
                            }
                            Require.fail("Failed requirement.");
                            return null;
                        }
                        Require.fail("Failed requirement.");
                        return null;
                    }
                    Require.fail("Failed requirement.");
                    return null;
                }
                Require.fail("Failed requirement.");
                return null;
            }

            // wrappedKeyCache maps each grant epoch to a map from SealedBox envelope to the key
            // bytes it unwrapped for this device. epochEnvelopeKeys records, per epoch, which
            // envelopes actually opened a record.
            Map wrappedKeyCache = new LinkedHashMap();
            Map epochEnvelopeKeys = new LinkedHashMap();
            try {
                // Only grants present before decryption are scanned, so a key.granted event that
                // arrives inside an encrypted record never unlocks other records in the same call.
                for (Object rawEv : mergedEvents) {
                    kotlinx.serialization.json.JsonObject ev = (kotlinx.serialization.json.JsonObject) rawEv;
                    if (Equality.equal(JsonFieldParser.getStringField("type", ev), "key.granted")) {
                        kotlinx.serialization.json.JsonObject kgBody = JsonElements.asObject(
                            (kotlinx.serialization.json.JsonElement) JsonObjectsKt.lookup("body", ev));
                        long epochLong = JsonFieldParser.getLongField("epoch", kgBody);
                        // A grant for epoch 0 or below, or above Integer.MAX_VALUE, is rejected.
                        if (1L > epochLong || epochLong > 2147483647L) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        int grantEpoch = (int) epochLong;
                        kotlinx.serialization.json.JsonObject keysObj = JsonElements.asObject(
                            (kotlinx.serialization.json.JsonElement) JsonObjectsKt.lookup("keys", kgBody));
                        // Grants without an entry under this device's id are skipped.
                        kotlinx.serialization.json.JsonElement myEntry = (kotlinx.serialization.json.JsonElement) keysObj.get(myDeviceId);
                        if (myEntry != null) {
                            kotlinx.serialization.json.JsonObject encKeyObj = JsonElements.asObject(myEntry);
                            SealedBox epochEnvelope = JsonFieldParser.parseEncryptedPayload(encKeyObj);
                            Object existing = wrappedKeyCache.get(grantEpoch);
                            if (existing == null) {
                                Object freshMap = new LinkedHashMap();
                                wrappedKeyCache.put(grantEpoch, freshMap);
                                existing = freshMap;
                            }
                            Map envelopeMap = (Map) existing;
                            // Each distinct envelope is opened once per epoch, and a repeat that
                            // the map treats as the same key reuses the cached bytes. A ninth
                            // distinct envelope for one epoch is rejected, which caps how many
                            // candidate keys a record is tried against.
                            if (!envelopeMap.containsKey(epochEnvelope)) {
                                if (envelopeMap.size() >= 8) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                // openIndexed unwraps with this identity, bound to teamId and the
                                // epoch. A null result fails the whole replay rather than skipping
                                // the grant.
                                byte[] unwrappedKey = identity.openIndexed(epochEnvelope, teamId, grantEpoch);
                                if (unwrappedKey == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                envelopeMap.put(epochEnvelope, unwrappedKey);
                            }
                        }
                    }
                }

                for (int pendingIdx = 0; pendingIdx < pendingRecords.size(); pendingIdx++) {
                    kotlinx.serialization.json.JsonObject envRec = (kotlinx.serialization.json.JsonObject) pendingRecords.get(pendingIdx);
                    // A negative epoch finds no cached keys, since grants start at epoch 1, and
                    // ends in the null-plaintext rejection below.
                    int recEpoch = (int) JsonFieldParser.getLongField("epoch", envRec);
                    String recOriginalId = JsonFieldParser.getUuidField("id", envRec);
                    String recFromDevice = JsonFieldParser.getStringField("from", envRec);

                    // The nonce and the ciphertext get the same decode-and-re-encode check as the
                    // payload.
                    String nonceRaw = JsonFieldParser.getStringField("nonce", envRec);
                    nonceRaw.getClass();
                    byte[] clearNonce = Base64.getUrlDecoder().decode(nonceRaw);
                    clearNonce.getClass();
                    if (!TeamKeyCodec.base64UrlEncode(clearNonce).equals(nonceRaw)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    String ctRaw = JsonFieldParser.getStringField("ct", envRec);
                    ctRaw.getClass();
                    byte[] cipherPayload = Base64.getUrlDecoder().decode(ctRaw);
                    cipherPayload.getClass();
                    if (!TeamKeyCodec.base64UrlEncode(cipherPayload).equals(ctRaw)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    // With no keys cached for the record's epoch, the loop runs zero times and the
                    // record is rejected below.
                    Object cachedMap = wrappedKeyCache.get(recEpoch);
                    if (cachedMap == null) cachedMap = EmptyMap.INSTANCE;

                    byte[] plaintext = null;
                    SealedBox envKey = null;
                    // Candidate keys are tried in the order their envelopes were first cached; the
                    // first that opens the record wins, and its envelope is remembered in envKey.
                    for (Object cacheEntry : ((Map) cachedMap).entrySet()) {
                        Map.Entry entry = (Map.Entry) cacheEntry;
                        SealedBox candidateKey = (SealedBox) entry.getKey();
                        byte[] wrappedKeyBytes = (byte[]) entry.getValue();
                        wrappedKeyBytes.getClass();
                        recFromDevice.getClass();
                        recOriginalId.getClass();

                        byte[] opened = null;
                        try {
                            // Opening needs a positive epoch and at least 16 bytes of ciphertext,
                            // with associated data built from the epoch, team, record id and
                            // sender.
                            if (recEpoch > 0 && cipherPayload.length >= 16) {
                                byte[] aad = keyCodec.buildSignedPayload(recEpoch, teamId, recOriginalId, recFromDevice);
                                opened = TeamKeyCodec.aesGcmCrypt(2, wrappedKeyBytes, clearNonce, aad, cipherPayload);
                            }
                        } catch (Exception cryptoErr) {
                            // a key that cannot open this record is skipped
                            if (!(cryptoErr instanceof GeneralSecurityException)
                                && !(cryptoErr instanceof IllegalArgumentException)) {
                                throw cryptoErr;
                            }
                        }
                        if (opened != null) {
                            plaintext = opened;
                            envKey = candidateKey;
                            break;
                        }
                    }

                    // A record that no cached key opens fails the whole replay; there is no
                    // partial result.
                    if (plaintext == null) {
                        throw new IllegalArgumentException();
                    }

                    // The decrypted payload must hold a non-empty events array that keeps the
                    // merged total within 4096. On any failure the plaintext is wiped before the
                    // error propagates.
                    try {
                        kotlinx.serialization.json.JsonObject recordPayload = JsonElements.asObject(
                            JsonFormat.DEFAULT.parse(StringUtils.decodeUtf8(plaintext, true)));
                        kotlinx.serialization.json.JsonArray evtArr = JsonElements.asArray(
                            (kotlinx.serialization.json.JsonElement) JsonObjectsKt.lookup("events", recordPayload));
                        if (!evtArr.isEmpty()
                            && evtArr.size() + mergedEvents.size() <= 4096) {
                            ArrayList decryptedEvents = new ArrayList(CollectionUtils2.collectionSizeOrDefault(evtArr, 10));
                            for (kotlinx.serialization.json.JsonElement em : evtArr) {
                                decryptedEvents.add(JsonElements.asObject(em));
                            }
                            ListAppender.addAll(mergedEvents, decryptedEvents);
                        } else {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    } catch (Throwable parseErr) {
                        ArrayUtil.wipe(plaintext);
                        throw parseErr;
                    }
                    // On success the plaintext buffer is zeroed once its events have been parsed.
                    Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);

                    // The envelope that opened this record joins its epoch's set, which the final
                    // check requires to contain exactly one envelope per epoch.
                    Object bucketObj = epochEnvelopeKeys.get(recEpoch);
                    if (bucketObj == null) {
                        Object bucket = new LinkedHashSet();
                        epochEnvelopeKeys.put(recEpoch, bucket);
                        bucketObj = bucket;
                    }
                    ((Collection) bucketObj).add(envKey);
                }

                // Replay runs over the plain, epoch-0 and decrypted events together; buildState
                // applies its own sorting, deduplication and limits.
                BuiltState stateResult = buildState(teamId, mergedEvents, protocolVersion);
                PageItem newState = (PageItem) stateResult.first;
                TeamLog finalReducer = (TeamLog) stateResult.second;
                // This device must appear in the snapshot, be active, and carry exactly this
                // identity's public keys, and the final epoch's key table must include it.
                // Otherwise the call fails even though replay succeeded.
                Key4 mySlot = (Key4) newState.deviceKeys.get(myDeviceId);
                if (mySlot != null && !mySlot.inactive && Equality.equal(mySlot.keys, myProfile)) {
                    Map keyTable = (Map) finalReducer.epochKeys.get(newState.epoch);
                    if (keyTable != null && keyTable.containsKey(myDeviceId)) {
                        if (!epochEnvelopeKeys.isEmpty()) {
                            // For every epoch used to decrypt, the replayed log's key table must
                            // hold an envelope for this device, and the set of envelopes actually
                            // used must be exactly that one. For example, epoch-3 records opened
                            // with envelopes X and Y give {X, Y}, which fails against the log's
                            // {X}.
                            for (Object epochEntryObj : epochEnvelopeKeys.entrySet()) {
                                Map.Entry epochEntry = (Map.Entry) epochEntryObj;
                                int entryEpoch = ((Number) epochEntry.getKey()).intValue();
                                Set fetchedKeys = (Set) epochEntry.getValue();
                                Map keyMap = (Map) finalReducer.epochKeys.get(entryEpoch);
                                SealedBox keyedEnvelope = null;
                                if (keyMap != null) {
                                    keyedEnvelope = (SealedBox) keyMap.get(myDeviceId);
                                }
                                if (keyedEnvelope != null) {
                                    if (!Equality.equal(fetchedKeys, Features.singleton(keyedEnvelope))) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                            }
                        }
                        return newState;
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
                throw new IllegalArgumentException("Failed requirement.");
            } finally {
                // Runs on success and failure alike, zeroing every unwrapped key held in
                // wrappedKeyCache.
                for (Object wrappedMap : wrappedKeyCache.values()) {
                    for (Object wrappedBytes : ((Map) wrappedMap).values()) {
                        ArrayUtil.wipe((byte[]) wrappedBytes);
                    }
                }
            }
        }
        // Reached when either input list exceeds 4096 entries.
        Require.fail("Failed requirement.");
        return null;
    }
}
