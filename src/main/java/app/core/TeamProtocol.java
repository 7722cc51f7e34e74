/*
 * Builds and verifies encrypted, signed channel publications that carry a team event log.
 * createChannel and buildNextPublication write hash-chained, signed events (team creation, key
 * grants, invites, joins, removals, channel key rotation), seal them under a fresh content key and
 * sign the outer publication. decodeDirectPublication and decodeGroupPublication walk the same
 * structure in reverse, checking exact key sets, lengths, signatures, the prev-hash chain and
 * every key grant before they return an ApiResponse. buildMemberMap turns participant bindings
 * into the device-key map both sides compare against, and it requires the first participant to own
 * this identity's device. Every rejection goes through Checks.fail, and keys opened along the way
 * are zeroed once they are used.
 */
package app.core;

import kotlin.jvm.internal.Ref.IntRef;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class TeamProtocol {
    public static final TeamProtocol INSTANCE = new TeamProtocol();
    public static final SecureRandom secureRandom = new SecureRandom();
    /**
     * Lowercase hex in the 8-4-4-4-12 grouping; channel ids and event ids are checked against it.
     */
    public static final BlockedPattern uuidPattern = new BlockedPattern("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}");
    /**
     * A lowercase letter followed by 4 to 31 lowercase letters, digits or underscores, so 5 to 32
     * characters in all; participant publicId values are checked against it.
     */
    public static final BlockedPattern publicIdPattern = new BlockedPattern("[a-z][a-z0-9_]{4,31}");
    /**
     * Exactly 22 characters of the base64url alphabet. Device ids derived from a sign-key hash in
     * verifyDeviceId and buildMemberMap have this length, and space ids are checked against it
     * too.
     */
    public static final BlockedPattern idPattern = new BlockedPattern("[a-zA-Z0-9_-]{22}");

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged, whether
        // it is checked or not. The RuntimeException return type only lets callers write throw
        // rethrowUnchecked(...) so the compiler sees the method end.
        throw (T) thrown;
    }

    /**
     * Validates a device object {deviceId, signKey, boxKey, displayName} and returns its deviceId.
     * The id must equal the first 22 characters of sha256Base64 of the raw 32-byte sign key, so
     * each key has exactly one valid id, and the box key must also decode to 32 bytes. When
     * knownKeys already holds that id, both key strings must equal the stored ones, so a second
     * record cannot bind an existing id to other keys.
     */
    public static final String verifyDeviceId(LinkedHashMap<String, DeviceKeys> knownKeys, JsonObject json) {
        requireKeys(json, "deviceId", "signKey", "boxKey", "displayName");
        String deviceId = getStringField("deviceId", json);
        String signKeyEncoded = getStringField("signKey", json);
        signKeyEncoded.getClass();
        // Decoding and then re-encoding must give back the exact input text. Only one spelling of
        // the key bytes is accepted, which keeps the plain string comparisons of keys elsewhere
        // meaningful.
        byte[] signKey = Base64.getUrlDecoder().decode(signKeyEncoded);
        signKey.getClass();
        if (!TeamKeyCodec.base64UrlEncode(signKey).equals(signKeyEncoded)) {
            Checks.fail("Failed requirement.");
            return null;
        }
        if (signKey.length != 32 || !EncodingUtil.takeFirst(sha256Base64(signKey), 22).equals(deviceId)) {
            Checks.fail("Failed requirement.");
            return null;
        }
        String boxKeyEncoded = getStringField("boxKey", json);
        boxKeyEncoded.getClass();
        byte[] boxKey = Base64.getUrlDecoder().decode(boxKeyEncoded);
        boxKey.getClass();
        if (!TeamKeyCodec.base64UrlEncode(boxKey).equals(boxKeyEncoded)) {
            Checks.fail("Failed requirement.");
            return null;
        }
        if (boxKey.length != 32) {
            Checks.fail("Failed requirement.");
            return null;
        }
        DeviceKeys existing = knownKeys.get(deviceId);
        if (existing != null && (!Objects2.equal(getStringField("signKey", json), existing.signKey) || !Objects2.equal(getStringField("boxKey", json), existing.boxKey))) {
            Checks.fail("Failed requirement.");
            return null;
        }
        if (isValidDisplayName(getStringField("displayName", json))) {
            return deviceId;
        }
        Checks.fail("Failed requirement.");
        return null;
    }

    /**
     * The keys of a device object {deviceId, signKey, boxKey, displayName}, once verifyDeviceId has
     * checked that the id belongs to the sign key.
     */
    public static DeviceKeys deviceKeysOf(JsonObject json) {
        String deviceId = verifyDeviceId(new LinkedHashMap<>(), json);
        return new DeviceKeys(deviceId, getStringField("signKey", json), getStringField("boxKey", json));
    }

    /**
     * Verifies a two-person direct publication and returns its state. The checks run from the
     * outside in: first the record and publication fields, then the sender's signature. Next, this
     * device's box opens the content key that decrypts the payload, and after that come the
     * plaintext metadata, the participants and the whole event log. The log must be exactly what
     * createChannel writes: team.created, key.granted for epoch 1, one
     * member.invited/member.joined pair per device other than the sender, key.granted for epoch 2,
     * and then chat.channel.created.
     */
    public static ApiResponse decodeDirectPublication(CollabIdentity identity, List<GroupBinding> expectedParticipants, JsonObject metadata) {
        identity.getClass();
        metadata.getClass();
        requireKeys(metadata, "closed", "publication");
        // closed must be the JSON boolean false. A missing closed key was already rejected by
        // requireKeys; a true or string value is rejected here.
        if (!Objects2.equal(metadata.get("closed"), JsonElements.booleanPrimitive(Boolean.FALSE))) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // The map is built from the caller's expectedParticipants rather than from the payload, so
        // the caller fixes which devices must have boxes and key grants. Its first participant
        // must hold this identity's device.
        LinkedHashMap<String, DeviceKeys> memberMap = buildMemberMap(identity, expectedParticipants);
        JsonObject member = JsonElements.asObject((JsonElement) MapFactory.getValue("publication", metadata));
        requireKeys(member, "v", "team", "kind", "revision", "by", "boxes", "payload", "sig");
        String spaceId = getStringField("team", member);
        String senderId = getStringField("by", member);
        long revision = getLongField("revision", member);
        // revision starts at 2 because createChannel publishes its first bootstrap as revision 2.
        if (!idPattern.matches(spaceId) || getLongField("v", member) != 1L || !Objects2.equal(getStringField("kind", member), "direct") || revision < 2L) {
            Checks.fail("Failed requirement.");
            return null;
        }
        JsonObject boxesJson = JsonElements.asObject((JsonElement) MapFactory.getValue("boxes", member));
        Map boxes = boxesJson;
        JsonObject sealedBody = JsonElements.asObject((JsonElement) MapFactory.getValue("payload", member));
        requireKeys(sealedBody, "nonce", "ct");
        // Every expected device, and no other, must have a box; Set equality ignores order.
        if (!Objects2.equal(boxes.keySet(), memberMap.keySet())) {
            Checks.fail("Failed requirement.");
            return null;
        }
        for (Object box : boxes.values()) {
            if (!(box instanceof JsonPrimitive) || !((JsonPrimitive) box).isString()) {
                Checks.fail("Failed requirement.");
                return null;
            }
            int charCount = ((JsonPrimitive) box).getContent().length();
            // Each box text must be 1 to 512 characters long. This loop only checks shape; the box
            // for this device is opened further down.
            if (charCount < 1 || charCount >= 513) {
                Checks.fail("Failed requirement.");
                return null;
            }
        }
        // 16 unpadded base64url characters carry 12 bytes, the nonce length buildPublicationJson
        // draws.
        if (getStringField("nonce", sealedBody).length() != 16) {
            Checks.fail("Failed requirement.");
            return null;
        }
        int charCount2 = getStringField("ct", sealedBody).length();
        // ct must be 22 to 800000 characters long; buildPublicationJson refuses to emit anything
        // longer than 800000.
        if (charCount2 < 22 || charCount2 >= 800001) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // 86 unpadded base64url characters carry 64 bytes.
        if (getStringField("sig", member).length() != 86) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // The sender must be a key in memberMap. Its stored sign key, not one taken from the
        // payload, verifies the outer publication.
        verifySignature(((DeviceKeys) MapFactory.getValue(senderId, memberMap)).signKey, member);
        // Only this device's box is decoded. Its JSON goes through the nesting limit in
        // parseJsonBytes, and parseSealedBox checks its field lengths before anything is opened.
        JsonObject hpkeJson = parseJsonBytes(TeamKeyCodec.base64UrlDecode(getStringField(identity.publicIdentity.deviceId, boxesJson)));
        SealedBox hpke = parseSealedBox(hpkeJson);
        // openTimed receives spaceId and revision along with the box; a null result is treated as
        // a failed open.
        byte[] teamHandshakeBytes = identity.openTimed(hpke, spaceId, revision);
        if (teamHandshakeBytes == null) {
            Checks.fail("Required value was null.");
            return null;
        }
        JsonObject plaintextJson;
        try {
            // Payload decryption also takes spaceId, revision and senderId, the same three values
            // buildPublicationJson passes to canonicalBootstrapBytes when it encrypts.
            byte[] decryptMessage = TeamKeyCodec.decryptMessage(teamHandshakeBytes, TeamKeyCodec.base64UrlDecode(getStringField("nonce", sealedBody)), TeamKeyCodec.base64UrlDecode(getStringField("ct", sealedBody)), spaceId, revision, senderId);
            if (decryptMessage == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            plaintextJson = parseJsonBytes(decryptMessage);
        } finally {
            // The content key is zeroed whether decryption and parsing succeed or throw.
            Arrays.fill(teamHandshakeBytes, 0, teamHandshakeBytes.length, (byte) 0);
        }
        requireKeys(plaintextJson, "v", "metadata", "events");
        if (getLongField("v", plaintextJson) != 1L) {
            Checks.fail("Failed requirement.");
            return null;
        }
        JsonObject chatChannelJson = JsonElements.asObject((JsonElement) MapFactory.getValue("metadata", plaintextJson));
        requireKeys(chatChannelJson, "spaceId", "kind", "channelId", "participants", "createdBy");
        String channelId = getStringField("channelId", chatChannelJson);
        // The metadata must repeat the outer space id and name the signing device as creator,
        // which ties the plaintext to the signed wrapper.
        if (!Objects2.equal(getStringField("spaceId", chatChannelJson), spaceId) || !Objects2.equal(getStringField("kind", chatChannelJson), "direct") || !Objects2.equal(getStringField("createdBy", chatChannelJson), senderId)) {
            Checks.fail("Failed requirement.");
            return null;
        }
        if (!uuidPattern.matches(channelId)) {
            Checks.fail("Failed requirement.");
            return null;
        }
        JsonArray participantsArray = JsonElements.asArray((JsonElement) MapFactory.getValue("participants", chatChannelJson));
        List participants = participantsArray;
        int participantCount = participants.size();
        // Only lists of exactly two participants pass; 1 to 200 is the general participant bound.
        if (participantCount < 1 || participantCount >= 201 || participants.size() != 2) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // A working copy from which each matched binding is removed. Two payload participants
        // therefore cannot claim the same expected binding, and an empty list after the loop shows
        // every expected binding was claimed.
        ArrayList<GroupBinding> remainingExpectedParticipants = new ArrayList<>(expectedParticipants);
        for (Object participantElement : participants) {
            JsonObject participant = JsonElements.asObject((JsonElement) participantElement);
            requireKeys(participant, "publicId", "displayName", "deviceIds");
            JsonArray deviceIdsArray = JsonElements.asArray((JsonElement) MapFactory.getValue("deviceIds", participant));
            ArrayList deviceIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(deviceIdsArray, 10));
            for (Object deviceIdElement : deviceIdsArray) {
                if (!JsonElements.asPrimitive((JsonElement) deviceIdElement).isString()) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                deviceIds.add(JsonElements.asPrimitive((JsonElement) deviceIdElement).getContent());
            }
            // Device ids within one participant must be distinct, because the matching below
            // compares them as sets.
            if (CollectionUtils.distinct(deviceIds).size() != deviceIds.size() || !publicIdPattern.matches(getStringField("publicId", participant)) || !isValidDisplayName(getStringField("displayName", participant))) {
                Checks.fail("Failed requirement.");
                return null;
            }
            // Exactly one expected participant must own the same set of devices.
            Object match = null;
            boolean found = false;
            // For example, a payload participant listing [d1, d2] matches a binding whose devices
            // are d2 and d1. If a second binding has the same set, the check fails.
            for (GroupBinding bindingCandidate : remainingExpectedParticipants) {
                Set participantDeviceIds = CollectionUtils.toSet(deviceIds);
                ArrayList candidateDeviceIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(bindingCandidate.devices, 10));
                for (DeviceRecord device : (Iterable<DeviceRecord>) bindingCandidate.devices) {
                    candidateDeviceIds.add(device.deviceId);
                }
                if (participantDeviceIds.equals(CollectionUtils.toSet(candidateDeviceIds))) {
                    if (found) {
                        Checks.fail("Collection contains more than one matching element.");
                        return null;
                    }
                    match = bindingCandidate;
                    found = true;
                }
            }
            if (!found) {
                Checks.fail("Collection contains no element matching the predicate.");
                return null;
            }
            GroupBinding groupBinding = (GroupBinding) match;
            // Any expected binding with the payload's publicId must be the one matched by devices,
            // so a participant cannot pair someone's publicId with another person's devices.
            for (GroupBinding expected : expectedParticipants) {
                if (Objects2.equal(expected.publicId, getStringField("publicId", participant)) && !expected.equals(groupBinding)) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
            }
            if (!remainingExpectedParticipants.remove(groupBinding)) {
                Checks.fail("Failed requirement.");
                return null;
            }
        }
        if (!remainingExpectedParticipants.isEmpty()) {
            Checks.fail("Failed requirement.");
            return null;
        }
        ArrayList publicIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(participantsArray, 10));
        for (Object participantElement : participants) {
            publicIds.add(getStringField("publicId", JsonElements.asObject((JsonElement) participantElement)));
        }
        // The two participants must have different publicIds.
        if (CollectionUtils.distinct(publicIds).size() != participants.size()) {
            Checks.fail("Failed requirement.");
            return null;
        }
        JsonArray eventsArray = JsonElements.asArray((JsonElement) MapFactory.getValue("events", plaintextJson));
        List events = eventsArray;
        int eventCount = events.size();
        // The smallest direct log has 6 events, for two single-device participants; 1000 is the
        // upper limit.
        if (eventCount < 6 || eventCount >= 1001) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // Finds the index of the first chat.channel.created event, or -1 when there is none. An
        // event whose type is not a string fails inside getStringField during this search.
        Iterator eventIterator = events.iterator();
        int keyIndex = 0;
        while (true) {
            if (!eventIterator.hasNext()) {
                keyIndex = -1;
                break;
            }
            if (Objects2.equal(getStringField("type", JsonElements.asObject((JsonElement) eventIterator.next())), "chat.channel.created")) {
                break;
            }
            keyIndex++;
        }
        // Channel creation comes after team.created, the first grant, at least one invite/join
        // pair and the second grant, so it sits at an odd index of 5 or more.
        if (keyIndex < 5 || keyIndex % 2 != 1) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // With n member devices the log must hold exactly 2n + 2 events and end with
        // chat.channel.created. For n = 2: index 0 is team.created, 1 key.granted, 2
        // member.invited, 3 member.joined, 4 key.granted and 5 chat.channel.created.
        if (keyIndex != events.size() - 1 || events.size() != memberMap.size() * 2 + 2) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // Every event must be signed by the sender and chained to the previous one.
        JsonPrimitive previous = JsonNull.INSTANCE;
        Set<String> seenEventIds = new LinkedHashSet<>();
        // Counts verified events, so the event at index i must carry seq and lamport equal to i +
        // 1.
        int sequence = 0;
        for (Object eventElement : events) {
            JsonObject event = JsonElements.asObject((JsonElement) eventElement);
            int nextSequence = sequence + 1;
            requireKeys(event, "v", "team", "id", "author", "seq", "lamport", "prev", "at", "type", "body", "sig");
            // Every event in a direct log must be authored by the sender.
            if (getLongField("v", event) != 1L || !Objects2.equal(getStringField("team", event), spaceId) || !Objects2.equal(getStringField("author", event), senderId)) {
                Checks.fail("Failed requirement.");
                return null;
            }
            long seq = getLongField("seq", event);
            long expectedSequence = sequence + 1L;
            // prev must be JsonNull for the first event. After that it must equal the hash
            // computed at the end of the previous iteration.
            if (seq != expectedSequence || getLongField("lamport", event) != expectedSequence || !Objects2.equal(event.get("prev"), previous)) {
                Checks.fail("Failed requirement.");
                return null;
            }
            // Event ids must be lowercase UUIDs and must be unique within the log;
            // LinkedHashSet.add returns false on a repeat.
            if (!uuidPattern.matches(getStringField("id", event)) || !seenEventIds.add(getStringField("id", event))) {
                Checks.fail("Failed requirement.");
                return null;
            }
            // This call only checks that at is a non-string integer in range. The value itself is
            // read again for member.joined events.
            getLongField("at", event);
            verifySignature(((DeviceKeys) MapFactory.getValue(senderId, memberMap)).signKey, event);
            // The hash covers the previous event's full canonical text, including its sig.
            // Changing any earlier event therefore breaks the prev of every later one.
            previous = JsonElements.stringPrimitive(sha256Base64(StringUtils.toUtf8Bytes(TeamKeyCodec.INSTANCE.canonicalText2(event))));
            sequence = nextSequence;
        }
        JsonObject teamCreatedBody = getEventBody(eventsArray, 0, "team.created");
        requireKeys(teamCreatedBody, "name", "retention", "owner", "nonce");
        // The owner device object must be valid and must be the sender itself; retention must be
        // relay and the team name a valid display name.
        if (!Objects2.equal(verifyDeviceId(memberMap, JsonElements.asObject((JsonElement) MapFactory.getValue("owner", teamCreatedBody))), senderId) || !Objects2.equal(getStringField("retention", teamCreatedBody), "relay") || !isValidDisplayName(getStringField("name", teamCreatedBody))) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // The space id must come from deriveSignKeyId over the sender's sign key and the 16-byte
        // team.created nonce, which is how createChannel derives it. A verifier can recompute it
        // from the log.
        if (TeamKeyCodec.base64UrlDecode(getStringField("nonce", teamCreatedBody)).length != 16 || !TeamKeyCodec.INSTANCE.deriveSignKeyId(((DeviceKeys) MapFactory.getValue(senderId, memberMap)).signKey, getStringField("nonce", teamCreatedBody)).equals(spaceId)) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // Holds the devices that have the current epoch key, starting with the sender alone. The
        // first grant, at index 1, must cover exactly this set.
        LinkedHashSet<String> epochOneMembers = new LinkedHashSet<>(MapFactory.mapCapacity(1));
        epochOneMembers.add(senderId);
        verifyKeyGrant(epochOneMembers, identity, spaceId, eventsArray, 1, 1);
        Set<String> inviteIds = new LinkedHashSet<>();
        int secondGrantIndex = keyIndex - 1;
        // Visits the invite events at indices 2, 4 and so on, up to the second grant at keyIndex -
        // 1. Each invite is at inviteIndex and its joined event at inviteIndex + 1; for keyIndex 5
        // only index 2 is visited.
        Progression invitePairs = JsonParser.step(JsonParser.until(2, secondGrantIndex), 2);
        int first = invitePairs.first;
        int last = invitePairs.last;
        int step = invitePairs.step;
        // The loop body runs only when the progression is non-empty, going from first to last by
        // step.
        if (step > 0 && first <= last || step < 0 && last <= first) {
            int inviteIndex = first;
            while (true) {
                JsonObject invitedEvent = getEventBody(eventsArray, inviteIndex, "member.invited");
                requireKeys(invitedEvent, "inviteId", "role", "expiresAt");
                String inviteId = getStringField("inviteId", invitedEvent);
                inviteId.getClass();
                byte[] bytes = Base64.getUrlDecoder().decode(inviteId);
                bytes.getClass();
                // inviteId must be a canonical 16-byte base64url value not yet seen in this log,
                // and the invited role must be member.
                if (!TeamKeyCodec.base64UrlEncode(bytes).equals(inviteId) || bytes.length != 16 || !inviteIds.add(inviteId) || !Objects2.equal(getStringField("role", invitedEvent), "member")) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                int joinedIndex = inviteIndex + 1;
                JsonObject joinedEvent = getEventBody(eventsArray, joinedIndex, "member.joined");
                requireKeys(joinedEvent, "inviteId", "device");
                // The joined event must name the same invite, and its own at time may not be later
                // than the invite's expiresAt.
                if (!Objects2.equal(getStringField("inviteId", joinedEvent), inviteId) || getLongField("at", JsonElements.asObject((JsonElement) events.get(joinedIndex))) > getLongField("expiresAt", invitedEvent)) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                // The joined device is validated against memberMap and must be new to the member
                // set, so a second join of the same device fails.
                if (!epochOneMembers.add(verifyDeviceId(memberMap, JsonElements.asObject((JsonElement) MapFactory.getValue("device", joinedEvent))))) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                if (inviteIndex == last) {
                    break;
                }
                inviteIndex += step;
            }
        }
        // The second grant, for epoch 2, must cover the sender plus every joined device.
        verifyKeyGrant(epochOneMembers, identity, spaceId, eventsArray, secondGrantIndex, 2);
        // Holds the channel key version that unwrapChannelKey reads; it starts at 1 for
        // chat.channel.created.
        IntRef currentKeyVersion = new IntRef();
        currentKeyVersion.element = 1;
        JsonObject chatChannelCreatedBody = getEventBody(eventsArray, keyIndex, "chat.channel.created");
        requireKeys(chatChannelCreatedBody, "channelId", "kind", "name", "members", "keyVersion", "keys");
        if (!Objects2.equal(getStringField("kind", chatChannelCreatedBody), "all") || !Objects2.equal(getStringField("members", chatChannelCreatedBody), "all") || !isValidDisplayName(getStringField("name", chatChannelCreatedBody))) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // Opens this device's copy of the version 1 channel key. The body's key map must name
        // exactly the current members.
        byte[] activeChannelKey = unwrapChannelKey(channelId, currentKeyVersion, epochOneMembers, identity, spaceId, chatChannelCreatedBody);
        // The events after channel creation must form whole triples of member.removed, key.granted
        // and chat.channel.updated.
        if ((events.size() - 1 - keyIndex) % 3 != 0) {
            Checks.fail("Failed requirement.");
            return null;
        }
        keyIndex++;
        // Each triple starts at removalIndex: the removal is there, the grant at removalIndex + 1
        // and the channel update at removalIndex + 2.
        Progression removals = JsonParser.step(JsonParser.until(keyIndex, events.size()), 3);
        int first2 = removals.first;
        int last2 = removals.last;
        int step2 = removals.step;
        if (step2 > 0 && first2 <= last2 || step2 < 0 && last2 <= first2) {
            int removalIndex = first2;
            while (true) {
                JsonObject removedEvent = getEventBody(eventsArray, removalIndex, "member.removed");
                requireKeys(removedEvent, "deviceId", "reason", "lastSeq", "last");
                // The sender cannot be removed, and the removed device must be a current member.
                // It leaves the set before the new grant is checked against it.
                if (Objects2.equal(getStringField("deviceId", removedEvent), senderId) || !epochOneMembers.remove(getStringField("deviceId", removedEvent)) || !Objects2.equal(getStringField("reason", removedEvent), "removed")) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                // Removal events here must carry lastSeq 0 and a null last.
                if (getLongField("lastSeq", removedEvent) != 0L || !Objects2.equal(removedEvent.get("last"), JsonNull.INSTANCE)) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                // Before the increment, the epoch is the key version plus two. With version 1, the
                // first removal needs a grant for epoch 3, and the version then becomes 2, which
                // the following chat.channel.updated must carry.
                verifyKeyGrant(epochOneMembers, identity, spaceId, eventsArray, removalIndex + 1, currentKeyVersion.element++ + 2);
                JsonObject updatedBody = getEventBody(eventsArray, removalIndex + 2, "chat.channel.updated");
                requireKeys(updatedBody, "channelId", "keyVersion", "keys");
                // The superseded channel key is zeroed before the next one is opened.
                Arrays.fill(activeChannelKey, 0, activeChannelKey.length, (byte) 0);
                activeChannelKey = unwrapChannelKey(channelId, currentKeyVersion, epochOneMembers, identity, spaceId, updatedBody);
                if (removalIndex == last2) {
                    break;
                }
                removalIndex += step2;
            }
        }
        // After all joins and removals, the member set must equal the expected device set exactly.
        if (!epochOneMembers.equals(memberMap.keySet())) {
            Checks.fail("Failed requirement.");
            return null;
        }
        int keyVersion = currentKeyVersion.element;
        // The revision must be greater than the final key version; with version 1 it must be at
        // least 2.
        if (revision < keyVersion + 1L) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // The direct state stores the sender id as its last argument; the group path passes null
        // there.
        EnvelopeState envelopeState = new EnvelopeState(spaceId, channelId, activeChannelKey, keyVersion, memberMap, expectedParticipants, senderId);
        ArrayList eventObjects = new ArrayList<>(CollectionUtils2.sizeOrDefault(eventsArray, 10));
        for (Object eventElement : events) {
            eventObjects.add(JsonElements.asObject((JsonElement) eventElement));
        }
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        // Direct responses carry empty role and head maps, epoch 0 and an empty team name.
        return new ApiResponse(envelopeState, senderId, revision, eventObjects, metadata, emptyMap, emptyMap, 0, "");
    }

    /**
     * Verifies a group publication and returns its state. Unlike the direct path, it replays the
     * event log through TeamStateBuilder.buildState and takes membership, roles and epochs from
     * the resulting TeamLog. afterEvents, when given, replaces the payload events with a longer
     * log that must contain them. expectedParticipants, when given, must describe the same devices
     * as the log.
     */
    public static ApiResponse decodeGroupPublication(CollabIdentity identity, List<GroupBinding> expectedParticipants, JsonObject metadata, List<JsonObject> afterEvents) {
        identity.getClass();
        DeviceKeys selfKeys = identity.publicIdentity;
        metadata.getClass();
        requireKeys(metadata, "closed", "publication");
        if (!Objects2.equal(metadata.get("closed"), JsonElements.booleanPrimitive(Boolean.FALSE))) {
            Checks.fail("Failed requirement.");
            return null;
        }
        JsonObject member = JsonElements.asObject((JsonElement) MapFactory.getValue("publication", metadata));
        requireKeys(member, "v", "team", "kind", "revision", "by", "boxes", "payload", "sig");
        String spaceId = getStringField("team", member);
        String senderId = getStringField("by", member);
        long revision = getLongField("revision", member);
        // v is compared as the number 1, so a string or another number fails. The 86-character
        // signature length is checked here, but the signature is verified only once the log
        // supplies the sender's key.
        if (!idPattern.matches(spaceId) || !idPattern.matches(senderId) || !Objects2.equal(member.get("v"), JsonElements.numberPrimitive(1)) || !Objects2.equal(getStringField("kind", member), "group") || revision < 2L || getStringField("sig", member).length() != 86) {
            Checks.fail("Failed requirement.");
            return null;
        }
        JsonObject boxesJson = JsonElements.asObject((JsonElement) MapFactory.getValue("boxes", member));
        Map boxes = boxesJson;
        int boxCount = boxes.size();
        // Between 1 and 200 boxes, each keyed by a 22-character id. Their key set is compared with
        // the active members later.
        if (boxCount < 1 || boxCount >= 201) {
            Checks.fail("Failed requirement.");
            return null;
        }
        for (Object deviceId : boxes.keySet()) {
            if (!idPattern.matches((CharSequence) deviceId)) {
                Checks.fail("Failed requirement.");
                return null;
            }
        }
        for (Object box : boxes.values()) {
            if (!(box instanceof JsonPrimitive) || !((JsonPrimitive) box).isString()) {
                Checks.fail("Failed requirement.");
                return null;
            }
            int charCount = ((JsonPrimitive) box).getContent().length();
            if (charCount < 1 || charCount >= 513) {
                Checks.fail("Failed requirement.");
                return null;
            }
        }
        String ownDeviceId = selfKeys.deviceId;
        // This device's box is parsed before anything is opened; a missing entry fails in
        // getStringField.
        SealedBox publicationBox = parseSealedBox(parseJsonBytes(TeamKeyCodec.base64UrlDecode(getStringField(ownDeviceId, boxesJson))));
        JsonObject sealedBody = JsonElements.asObject((JsonElement) MapFactory.getValue("payload", member));
        requireKeys(sealedBody, "nonce", "ct");
        if (getStringField("nonce", sealedBody).length() != 16) {
            Checks.fail("Failed requirement.");
            return null;
        }
        int charCount2 = getStringField("ct", sealedBody).length();
        if (charCount2 < 22 || charCount2 >= 800001) {
            Checks.fail("Failed requirement.");
            return null;
        }
        byte[] teamHandshakeBytes = identity.openTimed(publicationBox, spaceId, revision);
        if (teamHandshakeBytes == null) {
            Checks.fail("Required value was null.");
            return null;
        }
        JsonObject plaintextJson;
        try {
            byte[] decryptMessage = TeamKeyCodec.decryptMessage(teamHandshakeBytes, TeamKeyCodec.base64UrlDecode(getStringField("nonce", sealedBody)), TeamKeyCodec.base64UrlDecode(getStringField("ct", sealedBody)), spaceId, revision, senderId);
            if (decryptMessage == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            plaintextJson = parseJsonBytes(decryptMessage);
        } finally {
            Arrays.fill(teamHandshakeBytes, 0, teamHandshakeBytes.length, (byte) 0);
        }
        requireKeys(plaintextJson, "v", "metadata", "events");
        if (!Objects2.equal(plaintextJson.get("v"), JsonElements.numberPrimitive(1))) {
            Checks.fail("Failed requirement.");
            return null;
        }
        JsonObject metadataJson = JsonElements.asObject((JsonElement) MapFactory.getValue("metadata", plaintextJson));
        requireKeys(metadataJson, "spaceId", "kind", "channelId", "participants", "createdBy");
        String channelId = getStringField("channelId", metadataJson);
        if (!Objects2.equal(getStringField("kind", metadataJson), "group") || !Objects2.equal(getStringField("spaceId", metadataJson), spaceId) || !uuidPattern.matches(channelId)) {
            Checks.fail("Failed requirement.");
            return null;
        }
        JsonArray eventsArray = JsonElements.asArray((JsonElement) MapFactory.getValue("events", plaintextJson));
        ArrayList payloadEvents = new ArrayList<>(CollectionUtils2.sizeOrDefault(eventsArray, 10));
        for (Object eventElement : eventsArray) {
            payloadEvents.add(JsonElements.asObject((JsonElement) eventElement));
        }
        int payloadEventCount = payloadEvents.size();
        if (payloadEventCount < 4 || payloadEventCount >= 1001) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // With afterEvents, the stored longer log is used in place of the payload events, and the
        // payload only has to be a subset of it.
        List eventList = afterEvents == null ? payloadEvents : afterEvents;
        if (afterEvents != null) {
            int payloadSize = payloadEvents.size();
            int afterSize = eventList.size();
            // The longer log may not be shorter than the payload and must stay under 1001 events.
            if (payloadSize > afterSize || afterSize >= 1001) {
                Checks.fail("Failed requirement.");
                return null;
            }
            // JsonObject equality compares content, so this containment check requires each
            // payload event to appear unchanged.
            HashSet payloadIndex = CollectionUtils.toHashSet(payloadEvents);
            if (!CollectionUtils.toHashSet(eventList).containsAll(payloadIndex)) {
                Checks.fail("Failed requirement.");
                return null;
            }
            // Later events may not touch membership, team state, keys or this channel.
            for (JsonObject event : (List<JsonObject>) eventList) {
                if (!payloadIndex.contains(event)) {
                    // Only events outside the payload are checked here. Types starting with
                    // member. or team., key.granted, and chat.channel. events whose body names
                    // this channel all fail; any other event is skipped.
                    String type = getStringField("type", event);
                    if (!StringUtils.startsWith(type, "member.", false) && !StringUtils.startsWith(type, "team.", false)
                            && !type.equals("key.granted") && (!StringUtils.startsWith(type, "chat.channel.", false)
                            || !Objects2.equal(JsonElements.asObject((JsonElement) MapFactory.getValue("body", event)).get("channelId"), JsonElements.stringPrimitive(channelId)))) {
                        continue;
                    }
                    Checks.fail("Failed requirement.");
                    return null;
                }
            }
        }
        // Replays the whole log. The page items are the events in replay order, and the TeamLog
        // holds members, roles, epochs and heads.
        BuiltState builtState = TeamStateBuilder.buildState(spaceId, eventList, 1);
        PageItem page = (PageItem) builtState.pageItem;
        TeamLog rawLog = (TeamLog) builtState.teamLog;
        List items = page.items;
        Map chatKeys = EmptyMap.INSTANCE;
        // Walks this channel's created and updated events. Each one that carries keys must raise
        // keyVersion by exactly one, and only the last key map is kept; a creation at version 1
        // plus one update at version 2 leaves keyVersion at 2.
        int keyVersion = 0;
        for (Object item : items) {
            JsonObject event = (JsonObject) item;
            String type = getStringField("type", event);
            if (Objects2.equal(type, "chat.channel.created") || Objects2.equal(type, "chat.channel.updated")) {
                JsonObject body = JsonElements.asObject((JsonElement) MapFactory.getValue("body", event));
                if (Objects2.equal(getStringField("channelId", body), channelId)) {
                    // The channel's creation event must use kind all and members all.
                    if (Objects2.equal(type, "chat.channel.created") && (!Objects2.equal(getStringField("kind", body), "all") || !Objects2.equal(getStringField("members", body), "all"))) {
                        Checks.fail("Failed requirement.");
                        return null;
                    }
                    if (body.containsKey("keys")) {
                        if (getLongField("keyVersion", body) != keyVersion + 1L) {
                            Checks.fail("Failed requirement.");
                            return null;
                        }
                        Map chatKeyMap = JsonElements.asObject((JsonElement) MapFactory.getValue("keys", body));
                        chatKeys = new LinkedHashMap<>(MapFactory.mapCapacity(chatKeyMap.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) chatKeyMap.entrySet()) {
                            chatKeys.put(entry.getKey(), parseSealedBox(JsonElements.asObject((JsonElement) entry.getValue())));
                        }
                        keyVersion++;
                    }
                }
            }
        }
        // activeMemberKeys maps the devices currently in the log to their keys, and epochKeys maps
        // each epoch number to a map of device id to sealed grant.
        LinkedHashMap activeMembers = rawLog.activeMemberKeys();
        LinkedHashMap epochGrants = rawLog.epochKeys;
        LinkedHashMap logRoles = rawLog.roles;
        // The log's creator must match the metadata createdBy, and the sender's role must pass the
        // TeamLog.privilegedRoles check. This device must be active with identical keys, keysDirty
        // must be false, and both the epoch and the channel key version must be positive. The
        // revision must be greater than that version.
        if (!Objects2.equal(rawLog.creatorId, getStringField("createdBy", metadataJson)) || !CollectionUtils.toSetOf((Iterable) TeamLog.privilegedRoles, logRoles.get(senderId))
                || !Objects2.equal(activeMembers.get(ownDeviceId), selfKeys) || rawLog.keysDirty || rawLog.epoch <= 0 || keyVersion <= 0
                || revision < keyVersion + 1L) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // The publication boxes, the grants for the current epoch and the channel key map must
        // each cover exactly the active members.
        if (!Objects2.equal(boxes.keySet(), activeMembers.keySet())
                || !Objects2.equal(((Map) MapFactory.getValue(rawLog.epoch, epochGrants)).keySet(), activeMembers.keySet())
                || !Objects2.equal(chatKeys.keySet(), activeMembers.keySet())) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // The outer signature is verified with the sender's key taken from the replayed log.
        verifySignature(((DeviceKeys) MapFactory.getValue(senderId, activeMembers)).signKey, member);
        List participants = JsonElements.asArray((JsonElement) MapFactory.getValue("participants", metadataJson));
        int participantCount = participants.size();
        if (participantCount < 1 || participantCount >= 201) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // Keeps first occurrences by publicId, so a shorter result means some publicId repeats.
        Set seenPublicIds = new HashSet<>();
        ArrayList distinctParticipants = new ArrayList<>();
        for (Object participantElement : participants) {
            if (seenPublicIds.add(getStringField("publicId", JsonElements.asObject((JsonElement) participantElement)))) {
                distinctParticipants.add(participantElement);
            }
        }
        if (distinctParticipants.size() != participants.size()) {
            Checks.fail("Failed requirement.");
            return null;
        }
        ArrayList participantBindings = new ArrayList<>();
        for (Object participantElement : participants) {
            JsonObject participant = JsonElements.asObject((JsonElement) participantElement);
            requireKeys(participant, "publicId", "displayName", "deviceIds");
            String publicId = getStringField("publicId", participant);
            String displayName = getStringField("displayName", participant);
            if (!publicIdPattern.matches(publicId) || !isValidDisplayName(displayName)) {
                Checks.fail("Failed requirement.");
                return null;
            }
            JsonArray deviceIdsArray = JsonElements.asArray((JsonElement) MapFactory.getValue("deviceIds", participant));
            ArrayList devices = new ArrayList<>(CollectionUtils2.sizeOrDefault(deviceIdsArray, 10));
            for (Object deviceIdElement : deviceIdsArray) {
                JsonPrimitive deviceId = JsonElements.asPrimitive((JsonElement) deviceIdElement);
                if (!deviceId.isString()) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                // Every listed device id must be active, and its keys come from the log rather
                // than from the payload.
                DeviceKeys key = (DeviceKeys) MapFactory.getValue(deviceId.getContent(), activeMembers);
                devices.add(new DeviceBinding(0L, key.deviceId, key.signKey, key.boxKey));
            }
            // A participant with an empty device list is dropped rather than rejected.
            GroupBinding groupBinding = devices.isEmpty() ? null : new GroupBinding(publicId, displayName, devices);
            if (groupBinding != null) {
                participantBindings.add(groupBinding);
            }
        }
        // Sorted with ParticipantComparator before buildMemberMap, which requires the first
        // participant to hold this device. The rebuilt map must equal the active member map, so
        // every active device is listed and every key agrees.
        List<GroupBinding> actualParticipants = CollectionUtils.sortedWith(participantBindings, new ParticipantComparator(0, ownDeviceId));
        if (!buildMemberMap(identity, actualParticipants).equals(activeMembers)) {
            Checks.fail("Failed requirement.");
            return null;
        }
        if (expectedParticipants != null) {
            // When the caller supplies expected participants, they must give the same device map
            // and the same participant count. Each actual participant must then match exactly one
            // expected binding by its device-id set, with no publicId conflict, as in the direct
            // path.
            if (!buildMemberMap(identity, expectedParticipants).equals(activeMembers) || expectedParticipants.size() != actualParticipants.size()) {
                Checks.fail("Failed requirement.");
                return null;
            }
            for (GroupBinding actual : actualParticipants) {
                Object single = null;
                boolean found = false;
                for (GroupBinding candidate : expectedParticipants) {
                    ArrayList candidateDeviceIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(candidate.devices, 10));
                    for (DeviceRecord device : (Iterable<DeviceRecord>) candidate.devices) {
                        candidateDeviceIds.add(device.deviceId);
                    }
                    Set candidateIdSet = CollectionUtils.toSet(candidateDeviceIds);
                    ArrayList actualDeviceIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(actual.devices, 10));
                    for (DeviceRecord device : (Iterable<DeviceRecord>) actual.devices) {
                        actualDeviceIds.add(device.deviceId);
                    }
                    if (candidateIdSet.equals(CollectionUtils.toSet(actualDeviceIds))) {
                        if (found) {
                            Checks.fail("Collection contains more than one matching element.");
                            return null;
                        }
                        single = candidate;
                        found = true;
                    }
                }
                if (!found) {
                    Checks.fail("Collection contains no element matching the predicate.");
                    return null;
                }
                GroupBinding matched = (GroupBinding) single;
                for (GroupBinding other : expectedParticipants) {
                    if (Objects2.equal(other.publicId, actual.publicId) && !other.equals(matched)) {
                        Checks.fail("Failed requirement.");
                        return null;
                    }
                }
            }
        }
        // Opening and wiping the current epoch key only shows that this device's grant opens; the
        // key itself is not kept.
        byte[] epochKey = identity.openIndexed((SealedBox) MapFactory.getValue(ownDeviceId, (Map) MapFactory.getValue(rawLog.epoch, epochGrants)), spaceId, rawLog.epoch);
        if (epochKey == null) {
            Checks.fail("Required value was null.");
            return null;
        }
        Arrays.fill(epochKey, 0, epochKey.length, (byte) 0);
        // The channel key for the final keyVersion is opened with space, channel and version
        // passed in, and it is kept in the returned state.
        byte[] channelKey = identity.openScoped((SealedBox) MapFactory.getValue(ownDeviceId, chatKeys), spaceId, channelId, keyVersion);
        if (channelKey == null) {
            Checks.fail("Required value was null.");
            return null;
        }
        // The caller's expected list becomes the state's participants when it is given; otherwise
        // the list read from the payload is used.
        EnvelopeState envelopeState = new EnvelopeState(spaceId, channelId, channelKey, keyVersion, activeMembers, expectedParticipants == null ? actualParticipants : expectedParticipants, null);
        // Alongside the events in replay order, the response carries the creator id, copies of the
        // roles and heads, and the log's epoch and team name.
        return new ApiResponse(envelopeState, Objects.requireNonNull(rawLog.creatorId), revision, items, metadata, MapFactory.copyOf(logRoles), MapFactory.copyOf(rawLog.heads), rawLog.epoch, rawLog.teamName);
    }

    /**
     * Reads {epk, nonce, ct} and checks both the text length and the decoded byte length: 43
     * characters to 32 bytes for epk, 16 to 12 for nonce, and 64 to 48 for ct. Any other size
     * fails before the box reaches an open call.
     */
    public static SealedBox parseSealedBox(JsonObject json) {
        requireKeys(json, "epk", "nonce", "ct");
        SealedBox box = new SealedBox(getStringField("epk", json), getStringField("nonce", json), getStringField("ct", json));
        if (box.epk.length() != 43 || TeamKeyCodec.base64UrlDecode(box.epk).length != 32) {
            Checks.fail("Failed requirement.");
            return null;
        }
        if (box.nonce.length() != 16 || TeamKeyCodec.base64UrlDecode(box.nonce).length != 12) {
            Checks.fail("Failed requirement.");
            return null;
        }
        if (box.ciphertext.length() == 64 && TeamKeyCodec.base64UrlDecode(box.ciphertext).length == 48) {
            return box;
        }
        Checks.fail("Failed requirement.");
        return null;
    }

    /**
     * Produces the next revision of a group publication with a changed participant list. It
     * re-verifies the stored publication and requires this device to hold a privileged role. It
     * then appends signed invite/join pairs for added devices and removals for dropped ones,
     * followed by a new epoch grant and a rotated channel key. Finally it publishes revision + 1
     * and decodes the result again before returning it.
     */
    public static DeviceUpdate buildNextPublication(CollabIdentity identity, ApiResponse response, List<GroupBinding> nextParticipants, Supplier2 now, Supplier2 generateId, Transform randomBytes) {
        identity.getClass();
        // Re-verifies the stored record against the participants and event log it was saved with,
        // so the update builds on a checked state.
        ApiResponse currentResponse = decodeGroupPublication(identity, response.envelope.participants, response.publication, response.events);
        List events = currentResponse.events;
        EnvelopeState envelopeState = currentResponse.envelope;
        byte[] previousChatKey = envelopeState.key;
        String ownId = identity.publicIdentity.deviceId;
        if (!CollectionUtils.toSetOf((Iterable) TeamLog.privilegedRoles, currentResponse.roles.get(ownId))) {
            Checks.fail("Failed requirement.");
            return null;
        }
        LinkedHashMap nextParticipantKeys = buildMemberMap(identity, nextParticipants);
        Set nextParticipantIds = nextParticipantKeys.keySet();
        LinkedHashMap previousParticipantKeys = envelopeState.keys;
        String spaceId = envelopeState.teamId;
        Set added = CollectionOps.minus(nextParticipantIds, (Iterable) previousParticipantKeys.keySet());
        Set removed = CollectionOps.minus(previousParticipantKeys.keySet(), (Iterable) nextParticipantKeys.keySet());
        // An update that neither adds nor removes a device is rejected.
        if (added.isEmpty() && removed.isEmpty()) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // Devices present before and after must keep the same keys.
        Iterable sharedIds = CollectionOps.minus(nextParticipantIds, (Iterable) added);
        for (Object element : sharedIds) {
            String deviceId = (String) element;
            if (!Objects2.equal(nextParticipantKeys.get(deviceId), previousParticipantKeys.get(deviceId))) {
                Checks.fail("Failed requirement.");
                return null;
            }
        }
        ArrayList updatedEvents = new ArrayList<>(events);
        // A TeamLog replayed from the verified events. appendEvent applies each new event to it,
        // so sequence, heads, roles and epoch stay current for the events that follow.
        TeamLog teamLog = (TeamLog) TeamStateBuilder.buildState(spaceId, events, 1).teamLog;
        for (GroupBinding participant : nextParticipants) {
            for (DeviceRecord device : (List<DeviceRecord>) participant.devices) {
                if (added.contains(device.deviceId)) {
                    // Each added device gets a fresh 16-byte invite id and an invite for role
                    // member that expires 60000 after the current time. A joined event then
                    // carries its keys and its participant's display name.
                    byte[] token = (byte[]) randomBytes.transform(16);
                    token.getClass();
                    String inviteId = Base64.getUrlEncoder().withoutPadding().encodeToString(token);
                    inviteId.getClass();
                    JsonObjectBuilder invited = new JsonObjectBuilder();
                    JsonBuilders.putString(invited, "inviteId", inviteId);
                    JsonBuilders.putString(invited, "role", "member");
                    invited.put("expiresAt", JsonElements.numberPrimitive(((Number) now.get()).longValue() + 60000L));
                    appendEvent(teamLog, identity, now, generateId, updatedEvents, "member.invited", invited.build());
                    LinkedHashMap joined = new LinkedHashMap<>();
                    JsonMapHelper.putString(inviteId, joined, "inviteId");
                    joined.put("device", deviceToJson((DeviceKeys) MapFactory.getValue(device.deviceId, nextParticipantKeys), participant.displayName));
                    appendEvent(teamLog, identity, now, generateId, updatedEvents, "member.joined", new JsonObject(joined));
                }
            }
        }
        for (String deviceId2 : (Set<String>) removed) {
            // The removal records the device's last sequence and hash from the log heads, or 0 and
            // null when the device has no head.
            ChainHead head = (ChainHead) teamLog.heads.get(deviceId2);
            JsonObjectBuilder removal = new JsonObjectBuilder();
            JsonBuilders.putString(removal, "deviceId", deviceId2);
            JsonBuilders.putString(removal, "reason", "removed");
            removal.put("lastSeq", JsonElements.numberPrimitive(head != null ? head.lastSeq : 0L));
            JsonBuilders.putString(removal, "last", head != null ? head.last : null);
            appendEvent(teamLog, identity, now, generateId, updatedEvents, "member.removed", removal.build());
        }
        // Read after the joins and removals are applied, so the new grant and channel keys go to
        // exactly the remaining devices.
        LinkedHashMap nextKeys = teamLog.activeMemberKeys();
        int nextChatKeyVersion = envelopeState.keyVersion + 1;
        // The new epoch is one above the log's epoch, and the channel key version is one above the
        // current one.
        appendEvent(teamLog, identity, now, generateId, updatedEvents, "key.granted", createKeyGrant(spaceId, teamLog.epoch + 1, nextKeys.values(), randomBytes));
        byte[] nextChatKey = (byte[]) randomBytes.transform(32);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        JsonMapHelper.putString(envelopeState.channelId, linkedHashMap, "channelId");
        JsonPrimitive versionElement = JsonElements.numberPrimitive(nextChatKeyVersion);
        versionElement.getClass();
        linkedHashMap.put("keyVersion", versionElement);
        linkedHashMap.put("keys", encryptChannelKeys(envelopeState.teamId, envelopeState.channelId, nextChatKeyVersion, nextChatKey, nextKeys.values(), randomBytes));
        appendEvent(teamLog, identity, now, generateId, updatedEvents, "chat.channel.updated", new JsonObject(linkedHashMap));
        EnvelopeState nextEnvelope = new EnvelopeState(envelopeState.teamId, envelopeState.channelId, nextChatKey, nextChatKeyVersion, nextKeys, nextParticipants, null);
        long nextGeneration = currentResponse.revision + 1L;
        // Published as the previous revision plus one, which meets decodeGroupPublication's rule
        // that the revision exceed the key version.
        JsonObject nextPublication = buildPublicationJson(identity, nextEnvelope, "group", updatedEvents, nextGeneration, randomBytes);
        Map record = new LinkedHashMap<>();
        record.put("publication", nextPublication);
        JsonPrimitive closed = JsonElements.booleanPrimitive(Boolean.FALSE);
        closed.getClass();
        record.put("closed", closed);
        JsonObject recordJson = new JsonObject(record);
        ApiResponse verifiedResponse;
        try {
            // Decoding the freshly built record, with the new participants and no afterEvents,
            // checks it before it is returned. Both the new and the previous channel key are wiped
            // in finally, whatever the outcome.
            verifiedResponse = decodeGroupPublication(identity, nextParticipants, recordJson, null);
        } finally {
            Arrays.fill(nextChatKey, 0, nextChatKey.length, (byte) 0);
            ArrayUtil.wipe(previousChatKey);
        }
        // The device list is signed for the new revision, using the roles from the updated log.
        return new DeviceUpdate(verifiedResponse, buildSignedDeviceList(identity, envelopeState.teamId, nextGeneration, nextParticipantKeys.values(), teamLog.roles), nextPublication);
    }

    /**
     * Signs an event through the log, applies it with EventApplier(0) and appends it. The next
     * createSignedEvent call therefore works from a log that already includes this event.
     */
    public static final void appendEvent(TeamLog teamLog, CollabIdentity identity, Supplier2 now, Supplier2 generateId, ArrayList events, String type, JsonObject body) {
        JsonObject createSignedEvent = teamLog.createSignedEvent(identity, type, body, ((Number) now.get()).longValue(), (String) generateId.get());
        teamLog.applyEvent(createSignedEvent, new EventApplier(0));
        events.add(createSignedEvent);
    }

    /**
     * Seals the same channel key to each member device, with a fresh 32-byte ephemeral value and a
     * 12-byte nonce from randomBytes, passing space, channel and key version to
     * createTeamHandshake. The result maps device id to sealed box in member order, the shape
     * unwrapChannelKey and decodeGroupPublication read back.
     */
    public static JsonObject encryptChannelKeys(String spaceId, String channelId, int keyVersion, byte[] key, Collection<DeviceKeys> members, Transform randomBytes) {
        Map sealedKeys = new LinkedHashMap<>();
        for (DeviceKeys it : members) {
            String deviceId = it.deviceId;
            byte[] ephemeralKey = (byte[]) randomBytes.transform(32);
            byte[] nonce = (byte[]) randomBytes.transform(12);
            sealedKeys.put(deviceId, sealedBoxToJson(TeamKeyCodec.INSTANCE.createTeamHandshake(it, ephemeralKey, nonce, key, spaceId, channelId, keyVersion)));
        }
        return new JsonObject(sealedKeys);
    }

    /**
     * Verifies over the canonical text of the object with sig removed, which is the text signJson
     * signed before adding sig. A failed verification goes to Checks.fail.
     */
    public static void verifySignature(String keyText, JsonObject json) {
        byte[] signKey = TeamKeyCodec.base64UrlDecode(keyText);
        JsonObject unsignedEvent = new JsonObject(MapFactory.minus("sig", json));
        if (!TeamKeyCodec.verifySignature(signKey, StringUtils.toUtf8Bytes(TeamKeyCodec.INSTANCE.canonicalText2(unsignedEvent)), TeamKeyCodec.base64UrlDecode(getStringField("sig", json)))) {
            Checks.fail("Failed requirement.");
        }
    }

    /**
     * Bootstraps a new space and channel. Direct channels need exactly two participants and groups
     * 3 to 200, and the first participant must own this device. Events are written in the order
     * decodeDirectPublication requires: team.created, key.granted for epoch 1 to this device only,
     * an invite/join pair for every other device, key.granted for epoch 2 to all devices, and
     * chat.channel.created with key version 1. It returns signed device lists at versions 1 and 2
     * and the publication at revision 2.
     */
    public static CreatedChannel createChannel(CollabIdentity identity, List<GroupBinding> participants, String kind, String channelName, Supplier2 now, Supplier2 generateId, Transform randomBytes) {
        identity.getClass();
        channelName.getClass();
        now.getClass();
        if (kind.equals("direct")) {
            if (participants.size() != 2) {
                Checks.fail("Failed requirement.");
                return null;
            }
        } else {
            if (!kind.equals("group")) {
                Checks.fail("Failed requirement.");
                return null;
            }
            int participantCount = participants.size();
            if (3 > participantCount || participantCount >= 201) {
                Checks.fail("Failed requirement.");
                return null;
            }
        }
        if (!isValidDisplayName(channelName)) {
            Checks.fail("Failed requirement.");
            return null;
        }
        GroupBinding self = (GroupBinding) CollectionUtils.first(participants);
        LinkedHashMap memberKeys = buildMemberMap(identity, participants);
        DeviceKeys ownKeys = identity.publicIdentity;
        String channelId = (String) generateId.get();
        String nonce = TeamKeyCodec.base64UrlEncode((byte[]) randomBytes.transform(16));
        String ownSignKey = ownKeys.signKey;
        String ownDeviceId = ownKeys.deviceId;
        // The space id is derived from this device's sign key and a random 16-byte nonce that is
        // stored in team.created, so a verifier can recompute it.
        String spaceId = TeamKeyCodec.INSTANCE.deriveSignKeyId(ownSignKey, nonce);
        ArrayList bootstrap = new ArrayList<>();
        JsonObjectBuilder teamCreated = new JsonObjectBuilder();
        JsonBuilders.putString(teamCreated, "name", EncodingUtil.trim(channelName).toString());
        JsonBuilders.putString(teamCreated, "retention", "relay");
        teamCreated.put("owner", deviceToJson(ownKeys, EncodingUtil.trim(self.displayName).toString()));
        JsonBuilders.putString(teamCreated, "nonce", nonce);
        appendTeamEvent(identity, spaceId, bootstrap, now, generateId, "team.created", teamCreated.build());
        appendTeamEvent(identity, spaceId, bootstrap, now, generateId, "key.granted", createKeyGrant(spaceId, 1, Objects2.listOf(ownKeys), randomBytes));
        for (GroupBinding participant : participants) {
            for (DeviceRecord device : (List<DeviceRecord>) participant.devices) {
                // Only this exact device skips the invite; other devices of the first participant
                // are invited like everyone else.
                if (!Objects2.equal(device.deviceId, ownDeviceId)) {
                    byte[] invited = (byte[]) randomBytes.transform(16);
                    invited.getClass();
                    String inviteId = Base64.getUrlEncoder().withoutPadding().encodeToString(invited);
                    inviteId.getClass();
                    JsonObjectBuilder written = new JsonObjectBuilder();
                    JsonBuilders.putString(written, "inviteId", inviteId);
                    JsonBuilders.putString(written, "role", "member");
                    written.put("expiresAt", JsonElements.numberPrimitive(((Number) now.get()).longValue() + 60000L));
                    appendTeamEvent(identity, spaceId, bootstrap, now, generateId, "member.invited", written.build());
                    LinkedHashMap joined = new LinkedHashMap<>();
                    JsonMapHelper.putString(inviteId, joined, "inviteId");
                    joined.put("device", deviceToJson((DeviceKeys) MapFactory.getValue(device.deviceId, memberKeys), participant.displayName));
                    appendTeamEvent(identity, spaceId, bootstrap, now, generateId, "member.joined", new JsonObject(joined));
                }
            }
        }
        // The epoch 2 grant covers every device in memberKeys, this one included.
        appendTeamEvent(identity, spaceId, bootstrap, now, generateId, "key.granted", createKeyGrant(spaceId, 2, memberKeys.values(), randomBytes));
        byte[] chatKey = (byte[]) randomBytes.transform(32);
        JsonObjectBuilder written2 = new JsonObjectBuilder();
        JsonBuilders.putString(written2, "channelId", channelId);
        JsonBuilders.putString(written2, "kind", "all");
        JsonBuilders.putString(written2, "name", channelName);
        JsonBuilders.putString(written2, "members", "all");
        written2.put("keyVersion", JsonElements.numberPrimitive(1));
        written2.put("keys", encryptChannelKeys(spaceId, channelId, 1, chatKey, memberKeys.values(), randomBytes));
        appendTeamEvent(identity, spaceId, bootstrap, now, generateId, "chat.channel.created", written2.build());
        // Only direct channels record the owning device in the envelope state.
        String directOwner = kind.equals("direct") ? ownDeviceId : null;
        EnvelopeState envelope = new EnvelopeState(spaceId, channelId, chatKey, 1, memberKeys, participants, directOwner);
        return new CreatedChannel(envelope, buildSignedDeviceList(identity, spaceId, 1L, Objects2.listOf(ownKeys), null),
                buildSignedDeviceList(identity, spaceId, 2L, memberKeys.values(), null),
                buildPublicationJson(identity, envelope, kind, bootstrap, 2L, randomBytes));
    }

    /**
     * Appends a signed event to the bootstrap list. seq and lamport both equal the list position
     * plus one. prev is sha256Base64 of the previous signed event's canonical text, or null for
     * the first event, which is the chain decodeDirectPublication checks. For the third event, seq
     * and lamport are 3 and prev hashes the second event.
     */
    public static final void appendTeamEvent(CollabIdentity identity, String spaceId, ArrayList bootstrap, Supplier2 now, Supplier2 generateId, String type, JsonObject body) {
        int sequence = bootstrap.size() + 1;
        JsonObject previousEvent = (JsonObject) CollectionUtils.lastOrNull(bootstrap);
        String previousHash = previousEvent != null ? sha256Base64(StringUtils.toUtf8Bytes(TeamKeyCodec.INSTANCE.canonicalText2(previousEvent))) : null;
        JsonObjectBuilder draftBuilder = new JsonObjectBuilder();
        draftBuilder.put("v", JsonElements.numberPrimitive(1));
        JsonBuilders.putString(draftBuilder, "team", spaceId);
        JsonBuilders.putString(draftBuilder, "id", (String) generateId.get());
        JsonBuilders.putString(draftBuilder, "author", identity.publicIdentity.deviceId);
        draftBuilder.put("seq", JsonElements.numberPrimitive(sequence));
        draftBuilder.put("lamport", JsonElements.numberPrimitive(sequence));
        JsonBuilders.putString(draftBuilder, "prev", previousHash);
        draftBuilder.put("at", JsonElements.numberPrimitive((Number) now.get()));
        JsonBuilders.putString(draftBuilder, "type", type);
        draftBuilder.put("body", body);
        bootstrap.add(signJson(identity, draftBuilder.build()));
    }

    /**
     * Writes the device object that verifyDeviceId reads back: the id, both key strings and a
     * display name.
     */
    public static JsonObject deviceToJson(DeviceKeys deviceKeys, String str) {
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        JsonBuilders.putString(jsonObjectBuilder, "deviceId", deviceKeys.deviceId);
        JsonBuilders.putString(jsonObjectBuilder, "signKey", deviceKeys.signKey);
        JsonBuilders.putString(jsonObjectBuilder, "boxKey", deviceKeys.boxKey);
        JsonBuilders.putString(jsonObjectBuilder, "displayName", str);
        return jsonObjectBuilder.build();
    }

    /**
     * Draws one random 32-byte epoch key and seals it to every device with fresh ephemeral bytes
     * and a fresh nonce, passing space and epoch to createEpochHandshake. The result is {epoch,
     * keys: {deviceId: box}}, the body verifyKeyGrant expects. The epoch key is wiped in finally,
     * so it is never returned in the clear.
     */
    public static JsonObject createKeyGrant(String spaceId, int epoch, Collection<DeviceKeys> devices, Transform randomBytes) {
        byte[] keyGrant = (byte[]) randomBytes.transform(32);
        try {
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            JsonPrimitive numberPrimitive = JsonElements.numberPrimitive(epoch);
            numberPrimitive.getClass();
            linkedHashMap.put("epoch", numberPrimitive);
            JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
            for (DeviceKeys deviceKeys : devices) {
                jsonObjectBuilder.put(deviceKeys.deviceId, sealedBoxToJson(TeamKeyCodec.INSTANCE.createEpochHandshake(deviceKeys, (byte[]) randomBytes.transform(32), (byte[]) randomBytes.transform(12), keyGrant, spaceId, epoch)));
            }
            linkedHashMap.put("keys", jsonObjectBuilder.build());
            return new JsonObject(linkedHashMap);
        } finally {
            ArrayUtil.wipe(keyGrant);
        }
    }

    public static JsonObject sealedBoxToJson(SealedBox sealedBox) {
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        JsonBuilders.putString(jsonObjectBuilder, "epk", sealedBox.epk);
        JsonBuilders.putString(jsonObjectBuilder, "nonce", sealedBox.nonce);
        JsonBuilders.putString(jsonObjectBuilder, "ct", sealedBox.ciphertext);
        return jsonObjectBuilder.build();
    }

    /**
     * Returns the SHA-256 digest as unpadded base64url, so 32 bytes become 43 characters. Device
     * ids are the first 22 of them, and event prev values use the whole string.
     */
    public static String sha256Base64(byte[] input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = messageDigest.digest(input);
            digest.getClass();
            String withoutPadding = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
            withoutPadding.getClass();
            return withoutPadding;
        } catch (Throwable th) {
            // Any exception from looking up or running the digest is rethrown unchanged, without a
            // throws clause.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Turns participant bindings into an ordered map from device id to DeviceKeys, in participant
     * order and then device order. It requires 1 to 200 participants with distinct valid publicIds
     * and display names, and 1 to 10 devices each. Each device needs canonical 32-byte keys whose
     * sign-key hash gives the device id, and no device id may appear twice. The whole map may hold
     * at most 200 devices.
     */
    public static LinkedHashMap buildMemberMap(CollabIdentity identity, List<GroupBinding> participants) {
        int participantCount = participants.size();
        if (participantCount < 1 || participantCount >= 201) {
            Checks.fail("Failed requirement.");
            return null;
        }
        Set seenPublicIds = new HashSet<>();
        ArrayList distinctParticipants = new ArrayList<>();
        for (GroupBinding it : participants) {
            if (seenPublicIds.add(it.publicId)) {
                distinctParticipants.add(it);
            }
        }
        if (distinctParticipants.size() != participants.size()) {
            Checks.fail("Failed requirement.");
            return null;
        }
        LinkedHashMap allKeys = new LinkedHashMap<>();
        for (GroupBinding participant : participants) {
            String publicId = participant.publicId;
            List devices = participant.devices;
            if (!publicIdPattern.matches(publicId) || devices.size() < 1 || devices.size() >= 11 || !isValidDisplayName(participant.displayName)) {
                Checks.fail("Failed requirement.");
                return null;
            }
            for (DeviceRecord device : (List<DeviceRecord>) devices) {
                String signKeyEncoded = device.signKey;
                String boxKeyEncoded = device.boxKey;
                String deviceId = device.deviceId;
                byte[] signKey = Base64.getUrlDecoder().decode(signKeyEncoded);
                signKey.getClass();
                if (!TeamKeyCodec.base64UrlEncode(signKey).equals(signKeyEncoded)) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                if (signKey.length != 32 || !EncodingUtil.takeFirst(sha256Base64(signKey), 22).equals(deviceId)) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                boxKeyEncoded.getClass();
                byte[] boxKey = Base64.getUrlDecoder().decode(boxKeyEncoded);
                boxKey.getClass();
                if (!TeamKeyCodec.base64UrlEncode(boxKey).equals(boxKeyEncoded)) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                // put returns the previous mapping, so a device id already added by this or an
                // earlier participant fails.
                if (boxKey.length != 32 || allKeys.put(deviceId, new DeviceKeys(deviceId, device.signKey, boxKeyEncoded)) != null) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
            }
        }
        // The first participant must be this device's owner.
        List ownDevices = ((GroupBinding) CollectionUtils.first(participants)).devices;
        if (ownDevices == null || !ownDevices.isEmpty()) {
            Iterator it2 = ownDevices.iterator();
            while (it2.hasNext()) {
                String deviceId = ((DeviceRecord) it2.next()).deviceId;
                DeviceKeys ownKeys = identity.publicIdentity;
                if (Objects2.equal(deviceId, ownKeys.deviceId)) {
                    // The own device's keys in the binding must equal identity.publicIdentity;
                    // only then is the map returned, and only if it has at most 200 devices.
                    if (!Objects2.equal(allKeys.get(ownKeys.deviceId), ownKeys)) {
                        Checks.fail("Failed requirement.");
                        return null;
                    }
                    if (allKeys.size() <= 200) {
                        return allKeys;
                    }
                    Checks.fail("Failed requirement.");
                    return null;
                }
            }
        }
        // Reached when the first participant does not list this device.
        Checks.fail("Failed requirement.");
        return null;
    }

    /**
     * Reads a non-string primitive as a long and requires 0 <= value < 2^53, the range in which
     * every integer is exactly representable as a double. A quoted number fails.
     */
    public static long getLongField(String key, JsonObject json) {
        JsonPrimitive primitive = JsonElements.asPrimitive((JsonElement) MapFactory.getValue(key, json));
        if (primitive.isString()) {
            Checks.fail("Failed requirement.");
            return 0L;
        }
        long value = JsonElements.asLong(primitive);
        if (!(0L <= value && value < 9007199254740992L)) {
            Checks.fail("Failed requirement.");
            return 0L;
        }
        return value;
    }

    /**
     * Decodes a direct publication against the given pair and returns only its state, or null when
     * decoding throws an Exception. selfParticipant goes first because buildMemberMap requires the
     * first participant to hold this device.
     */
    public static EnvelopeState tryDecodeTeamState(CollabIdentity identity, GroupBinding selfParticipant, GroupBinding peerParticipant, JsonObject publicationJson) {
        identity.getClass();
        publicationJson.getClass();
        try {
            return decodeDirectPublication(identity, Objects2.listOf(new GroupBinding[]{selfParticipant, peerParticipant}), publicationJson).envelope;
        } catch (Exception exception) {
            return null;
        }
    }

    public static JsonObject parseJsonBytes(byte[] bytes) {
        String text = StringUtils.decodeUtf8(bytes, true);
        // Rejects nesting deeper than 16 levels before parsing.
        int depth = 0;
        boolean inQuotes = false;
        boolean escaped = false;
        // Brackets inside strings are ignored, and a backslash inside a string skips the next
        // character. In {"a":"[["} the depth therefore peaks at 1, and an escaped quote does not
        // end the string.
        for (int charIndex = 0; charIndex < text.length(); charIndex++) {
            char ch = text.charAt(charIndex);
            if (escaped) {
                escaped = false;
            } else if (inQuotes && ch == '\\') {
                escaped = true;
            } else if (ch == '\"') {
                inQuotes = !inQuotes;
            } else if (!inQuotes && (ch == '{' || ch == '[')) {
                depth++;
                if (depth > 16) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
            } else if (!inQuotes && (ch == '}' || ch == ']')) {
                depth--;
                // A closing bracket with no open bracket before it fails at once.
                if (depth < 0) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
            }
        }
        // After the scan, the text is parsed with JsonFormat.DEFAULT and must be a top-level
        // object.
        return JsonElements.asObject(JsonFormat.DEFAULT.parse(text));
    }

    /**
     * Wraps the events and participant metadata into {v, metadata, events} and encrypts its
     * canonical text through TeamKeyCodec.aesGcmCrypt. It uses a fresh 32-byte content key, a
     * 12-byte nonce, and canonicalBootstrapBytes of revision, space and sender. It then fills
     * per-device boxes through SecretsWriter and signs the outer publication. The content key is
     * zeroed after signing, and an encoded ct over 800000 characters fails, the same limit the
     * decoders apply.
     */
    public static JsonObject buildPublicationJson(CollabIdentity identity, EnvelopeState envelope, String kind, ArrayList events, long revision, Transform randomBytes) {
        String senderId = identity.publicIdentity.deviceId;
        String spaceId = envelope.teamId;
        JsonObjectBuilder metadata = new JsonObjectBuilder();
        JsonBuilders.putString(metadata, "spaceId", spaceId);
        JsonBuilders.putString(metadata, "kind", kind);
        JsonBuilders.putString(metadata, "channelId", envelope.channelId);
        Iterable participantBindings = envelope.participants;
        ArrayList participantsJson = new ArrayList<>(CollectionUtils2.sizeOrDefault(participantBindings, 10));
        for (GroupBinding binding : (Iterable<GroupBinding>) participantBindings) {
            JsonObjectBuilder participant = new JsonObjectBuilder();
            JsonBuilders.putString(participant, "publicId", binding.publicId);
            JsonBuilders.putString(participant, "displayName", binding.displayName);
            Iterable devices = binding.devices;
            ArrayList deviceIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(devices, 10));
            for (DeviceRecord device : (Iterable<DeviceRecord>) devices) {
                deviceIds.add(JsonElements.stringPrimitive(device.deviceId));
            }
            participant.put("deviceIds", new JsonArray(deviceIds));
            participantsJson.add(participant.build());
        }
        metadata.put("participants", new JsonArray(participantsJson));
        // createdBy is the author of the first event, so events must not be empty.
        JsonBuilders.putString(metadata, "createdBy", getStringField("author", (JsonObject) CollectionUtils.first(events)));
        JsonObject metadataJson = metadata.build();
        Map envelopeJson = new LinkedHashMap<>();
        JsonPrimitive numberPrimitive = JsonElements.numberPrimitive(1);
        numberPrimitive.getClass();
        envelopeJson.put("v", numberPrimitive);
        envelopeJson.put("metadata", metadataJson);
        envelopeJson.put("events", new JsonArray(events));
        JsonObject envelopeElement = new JsonObject(envelopeJson);
        TeamKeyCodec codec = TeamKeyCodec.INSTANCE;
        // The envelope is serialized with canonicalText2, the same canonical form used for
        // signatures and prev hashes.
        byte[] envelopeBytes = StringUtils.toUtf8Bytes(codec.canonicalText2(envelopeElement));
        byte[] contentKey = (byte[]) randomBytes.transform(32);
        byte[] nonce = (byte[]) randomBytes.transform(12);
        Map payload = new LinkedHashMap<>();
        JsonPrimitive stringPrimitive = JsonElements.stringPrimitive(TeamKeyCodec.base64UrlEncode(nonce));
        stringPrimitive.getClass();
        payload.put("nonce", stringPrimitive);
        contentKey.getClass();
        spaceId.getClass();
        senderId.getClass();
        JsonPrimitive stringPrimitive2 = JsonElements.stringPrimitive(TeamKeyCodec.base64UrlEncode(TeamKeyCodec.aesGcmCrypt(1, contentKey, nonce, codec.canonicalBootstrapBytes(revision, spaceId, senderId), envelopeBytes)));
        stringPrimitive2.getClass();
        payload.put("ct", stringPrimitive2);
        JsonObject payloadJson = new JsonObject(payload);
        JsonObjectBuilder unsignedPublication = new JsonObjectBuilder();
        unsignedPublication.put("v", JsonElements.numberPrimitive(1));
        JsonBuilders.putString(unsignedPublication, "team", spaceId);
        JsonBuilders.putString(unsignedPublication, "kind", kind);
        unsignedPublication.put("revision", JsonElements.numberPrimitive(revision));
        JsonBuilders.putString(unsignedPublication, "by", senderId);
        // SecretsWriter receives the envelope, content key, space id and revision to fill boxes.
        // The decoders open their own box with openTimed using the same space id and revision.
        JsonBuilders.putNested(unsignedPublication, "boxes", new SecretsWriter(envelope, randomBytes, contentKey, spaceId, revision));
        unsignedPublication.put("payload", payloadJson);
        JsonObject publicationJson = signJson(identity, unsignedPublication.build());
        Arrays.fill(contentKey, 0, contentKey.length, (byte) 0);
        if (!(getStringField("ct", payloadJson).length() <= 800000)) {
            Checks.fail("Failed requirement.");
            return null;
        }
        return publicationJson;
    }

    /**
     * Signs {team, version, devices, by}. Each device entry is written by DeviceEntryWriter from
     * its keys, the roles map (null from createChannel) and the identity, and entries are ordered
     * by ReverseOrder(11).
     */
    public static JsonObject buildSignedDeviceList(CollabIdentity identity, String spaceId, long version, Collection<DeviceKeys> knownKeys, LinkedHashMap roles) {
        identity.getClass();
        spaceId.getClass();
        knownKeys.getClass();
        JsonObjectBuilder unsignedList = new JsonObjectBuilder();
        JsonBuilders.putString(unsignedList, "team", spaceId);
        unsignedList.put("version", JsonElements.numberPrimitive(version));
        ListBuilder devicesArray = new ListBuilder();
        for (DeviceKeys deviceKeys : (List<DeviceKeys>) CollectionUtils.sortedWith((Iterable) knownKeys, new ReverseOrder(11))) {
            Transform entryWriter = new DeviceEntryWriter(12, deviceKeys, roles, identity);
            JsonObjectBuilder entry = new JsonObjectBuilder();
            entryWriter.transform(entry);
            JsonObject entryJson = entry.build();
            devicesArray.elements.add(entryJson);
        }
        unsignedList.put("devices", devicesArray.build());
        JsonBuilders.putString(unsignedList, "by", identity.publicIdentity.deviceId);
        return signJson(identity, unsignedList.build());
    }

    /**
     * The object's key set must be exactly the given names. A missing key and an extra key both
     * fail, while key order does not matter.
     */
    public static void requireKeys(JsonObject json, String... expectedKeys) {
        if (Objects2.equal(json.keySet(), ArrayUtil.asSet((String[]) Arrays.copyOf(expectedKeys, expectedKeys.length)))) {
            return;
        }
        Checks.fail("Failed requirement.");
    }

    /**
     * Signs the canonical text of the object and returns a copy with sig added last; an existing
     * sig key would be overwritten. verifySignature reverses this by removing sig before checking.
     */
    public static JsonObject signJson(CollabIdentity identity, JsonObject json) {
        JsonPrimitive signature = JsonElements.stringPrimitive(identity.sign(StringUtils.toUtf8Bytes(TeamKeyCodec.INSTANCE.canonicalText2(json))));
        Map signedEntries;
        if (json.isEmpty()) {
            signedEntries = Collections.singletonMap("sig", signature);
            signedEntries.getClass();
        } else {
            AbstractMap entries = new LinkedHashMap<>(json);
            entries.put("sig", signature);
            signedEntries = entries;
        }
        return new JsonObject(signedEntries);
    }

    /**
     * Returns the text of a string primitive. Numbers, booleans and null fail, so 5 and "5" are
     * not interchangeable.
     */
    public static String getStringField(String key, JsonObject json) {
        JsonPrimitive primitive = JsonElements.asPrimitive((JsonElement) MapFactory.getValue(key, json));
        if (primitive.isString()) {
            return primitive.getContent();
        }
        Checks.fail("Failed requirement.");
        return null;
    }

    /**
     * Accepts non-blank text of at most 80 UTF-16 units with no control character below space
     * other than tab. A name containing a newline fails, while one containing a tab passes.
     */
    public static boolean isValidDisplayName(String value) {
        if (!EncodingUtil.isBlank(value) && value.length() <= 80) {
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (c < ' ' && c != '\t') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the body of the event at index after checking its type, which lets callers assert
     * the fixed positions of the bootstrap log. An index past the end fails in List.get.
     */
    public static final JsonObject getEventBody(JsonArray all, int index, String type) {
        JsonObject event = JsonElements.asObject((JsonElement) all.get(index));
        String value = getStringField("type", event);
        if (Objects2.equal(value, type)) {
            return JsonElements.asObject((JsonElement) MapFactory.getValue("body", event));
        }
        Checks.fail("Failed requirement.");
        return null;
    }

    /**
     * Checks that a channel created or updated body names this channel and the current key
     * version, and that its keys map covers exactly the given members. It parses every box, then
     * opens this device's box with openScoped, passing space, channel and version. The opened key
     * goes to the caller, which zeroes it when a newer key replaces it.
     */
    public static final byte[] unwrapChannelKey(String channelId, IntRef keyVersion, LinkedHashSet<String> members, CollabIdentity identity, String spaceId, JsonObject body) {
        if (Objects2.equal(getStringField("channelId", body), channelId) && getLongField("keyVersion", body) == keyVersion.element) {
            Map map = JsonElements.asObject((JsonElement) MapFactory.getValue("keys", body));
            if (Objects2.equal(map.keySet(), members)) {
                Map parsed = new LinkedHashMap<>(MapFactory.mapCapacity(map.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    parsed.put(entry.getKey(), parseSealedBox(JsonElements.asObject((JsonElement) entry.getValue())));
                }
                byte[] key = identity.openScoped((SealedBox) MapFactory.getValue(identity.publicIdentity.deviceId, parsed), spaceId, channelId, keyVersion.element);
                if (key == null) {
                    Checks.fail("Required value was null.");
                    return null;
                }
                return key;
            }
            Checks.fail("Failed requirement.");
            return null;
        }
        Checks.fail("Failed requirement.");
        return null;
    }

    /**
     * Checks a key.granted event at a fixed index. The epoch number must match, the grant must
     * cover exactly epochAccessFor, and every box must parse. When this device is in the set, its
     * box must open with openIndexed for that space and epoch.
     */
    public static final void verifyKeyGrant(LinkedHashSet<String> epochAccessFor, CollabIdentity identity, String spaceId, JsonArray all, int index, int epoch) {
        JsonObject body = getEventBody(all, index, "key.granted");
        requireKeys(body, "epoch", "keys");
        if (getLongField("epoch", body) == epoch) {
            Map grants = JsonElements.asObject((JsonElement) MapFactory.getValue("keys", body));
            if (Objects2.equal(grants.keySet(), epochAccessFor)) {
                Iterator it = grants.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String deviceId = (String) entry.getKey();
                    SealedBox box = parseSealedBox(JsonElements.asObject((JsonElement) entry.getValue()));
                    if (Objects2.equal(deviceId, identity.publicIdentity.deviceId)) {
                        byte[] key = identity.openIndexed(box, spaceId, epoch);
                        if (key == null) {
                            Checks.fail("Required value was null.");
                            return;
                        } else {
                            // The opened epoch key is zeroed at once; this check only needs it to
                            // open.
                            Arrays.fill(key, 0, key.length, (byte) 0);
                        }
                    }
                }
                return;
            }
            Checks.fail("Failed requirement.");
            return;
        }
        Checks.fail("Failed requirement.");
    }
}
