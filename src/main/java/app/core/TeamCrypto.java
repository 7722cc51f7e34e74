/*
 * Builds signed team-log events and the publications that carry them. createTeam starts a TeamLog
 * and signs a team.created event, then a key.granted event that seals a fresh channel key to the
 * owner's device. acceptInvite replays an invite payload into a log and recovers its epoch key
 * through fetchTeamKey. It then signs a member.invited event, builds an invite link, and passes
 * the event to buildEvents for the other members. Every event goes through sendEvent, which signs
 * it and applies it to the log at once. Key and secret byte arrays are zero-filled after use.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class TeamCrypto {
    public static final SecureRandom secureRandom = new SecureRandom();

    /**
     * Returns size bytes from the shared SecureRandom. A size of 0 gives an empty array, and a
     * negative size throws NegativeArraySizeException.
     */
    public static byte[] randomBytes(int size) {
        byte[] bs = new byte[size];
        secureRandom.nextBytes(bs);
        return bs;
    }

    // Splits the events into chunks whose serialized text stays within 163840 characters.
    public static ArrayList chunkEntries(ArrayList entries) {
        ArrayList chunks = new ArrayList();
        int total = 0;
        for (Object obj : entries) {
            JsonObject entry = (JsonObject) obj;
            byte[] bytes = TeamKeyCodec.INSTANCE.canonicalBytes(entry);
            int entryLength = new String(bytes, Encodings.DEFAULT).length();
            // Each event is measured as the length of its canonical bytes decoded with
            // Encodings.DEFAULT. The first event always opens a chunk, and a new chunk starts
            // whenever adding an event would pass the limit. For example, events of 100000 and
            // 70000 characters land in separate chunks. An event longer than the limit still gets
            // a chunk of its own, and empty input gives an empty list.
            if (chunks.isEmpty() || total + entryLength > 163840) {
                chunks.add(new ArrayList());
                total = 0;
            }
            ((Collection) CollectionUtils.last(chunks)).add(entry);
            total += entryLength;
        }
        return chunks;
    }

    /**
     * The team id comes from the owner's sign key and a random 16-byte nonce, so teams created by
     * the same device get different ids. The created payload carries the trimmed name, retention,
     * the nonce, the owner's device fields plus displayName, and executionProtocol 2.
     */
    public static TeamBundle createTeam(CollabIdentity localIdentity, String teamName, String ownerDisplayName, long nowMillis) {
        String nonce = TeamKeyCodec.base64UrlEncode(randomBytes(16));
        DeviceKeys publicIdentity = localIdentity.publicIdentity;
        String teamId = TeamKeyCodec.INSTANCE.deriveSignKeyId(publicIdentity.signKey, nonce);
        TeamLog log = new TeamLog(2, teamId, new TeamLogHook(28));
        JsonObjectBuilder created = new JsonObjectBuilder();
        JsonBuilders.putString(created, "name", EncodingUtil.trim(teamName).toString());
        JsonBuilders.putString(created, "retention", "relay");
        JsonBuilders.putString(created, "nonce", nonce);
        Map ownerInfo = deviceInfo(publicIdentity);
        JsonPrimitive displayName = JsonElements.parse(EncodingUtil.trim(ownerDisplayName).toString());
        Map ownerObject;
        // A non-empty owner map is copied into a LinkedHashMap, so displayName is added after the
        // device fields and their order is kept.
        if (ownerInfo.isEmpty()) {
            ownerObject = Collections.singletonMap("displayName", displayName);
        } else {
            ownerObject = new LinkedHashMap(ownerInfo);
            ownerObject.put("displayName", displayName);
        }
        created.put("owner", new JsonObject(ownerObject));
        created.put("executionProtocol", JsonElements.of(2));
        JsonObject createdEvent = sendEvent(log, localIdentity, "team.created", created.build(), nowMillis);

        // The new 32-byte key is sealed for epoch 1 to the owner's own device, using fresh random
        // bytes. Only the sealed epk, nonce and ct go into the key.granted payload, under the
        // device id. The finally block zeroes the plain key even when sealing or signing throws.
        byte[] channelKey = randomBytes(32);
        JsonObject grantEvent;
        try {
            Map grantPayload = new LinkedHashMap();
            grantPayload.put("epoch", JsonElements.of(1));
            Map keysJson = new LinkedHashMap();
            SealedBox sealed = TeamKeyCodec.INSTANCE.createEpochHandshake(publicIdentity, randomBytes(32), randomBytes(12), channelKey, teamId, 1);
            String deviceId = publicIdentity.deviceId;
            JsonObjectBuilder grant = new JsonObjectBuilder();
            JsonBuilders.putString(grant, "epk", sealed.epk);
            JsonBuilders.putString(grant, "nonce", sealed.nonce);
            JsonBuilders.putString(grant, "ct", sealed.ct);
            keysJson.put(deviceId, grant.build());
            grantPayload.put("keys", new JsonObject(keysJson));
            grantEvent = sendEvent(log, localIdentity, "key.granted", new JsonObject(grantPayload), nowMillis);
        } finally {
            Arrays.fill(channelKey, 0, channelKey.length, (byte) 0);
        }
        List events = Equality.listOf(new JsonObject[]{createdEvent, grantEvent});
        // Built after both events have been applied, so the bundle sees epoch 1 with the owner as
        // an active member, together with the log's roles.
        JsonObject bundle = TeamProtocol.buildSignedDeviceList(localIdentity, teamId, 1L, log.activeMemberKeys().values(), log.roles);
        return new TeamBundle(teamId, events, bundle);
    }

    /**
     * Returns the current epoch key only under three conditions: the local device is an active
     * member whose stored key equals its public identity, its role is in TeamLog.privilegedRoles,
     * and keysDirty is false. Otherwise it reports a failed requirement and returns null. The
     * sealed box for this device at log.epoch is then unsealed, and a null result is also
     * reported.
     */
    public static byte[] fetchTeamKey(CollabIdentity localIdentity, String teamId, TeamLog log) {
        String deviceId = localIdentity.publicIdentity.deviceId;
        if (Equality.areEqual(log.activeMemberKeys().get(deviceId), localIdentity.publicIdentity) && CollectionUtils.contains((Iterable) TeamLog.privilegedRoles, log.roles.get(deviceId)) && !log.keysDirty) {
            LinkedHashMap epochKeys = log.epochKeys;
            Map ourEpochKeys = (Map) MapFactory.getOrFail(log.epoch, epochKeys);
            byte[] result = localIdentity.openIndexed((SealedBox) MapFactory.getOrFail(deviceId, ourEpochKeys), teamId, log.epoch);
            if (result != null) {
                return result;
            }
            Checks.report("Required value was null.");
            return null;
        }
        Checks.report("Failed requirement.");
        return null;
    }

    /**
     * Signs the payload with a random UUID as the event id and applies the event to the log before
     * returning it, so later reads of the log already include it.
     */
    public static JsonObject sendEvent(TeamLog log, CollabIdentity localIdentity, String type, JsonObject payload, long nowMillis) {
        JsonObject event = log.createSignedEvent(localIdentity, type, payload, nowMillis, UUID.randomUUID().toString());
        log.applyEvent(event, new EventTransform(2));
        return event;
    }

    /**
     * Builds a JSON object with deviceId, signKey and boxKey, in that order.
     */
    public static JsonObject deviceInfo(DeviceKeys keys) {
        JsonObjectBuilder barCounter = new JsonObjectBuilder();
        JsonBuilders.putString(barCounter, "deviceId", keys.deviceId);
        JsonBuilders.putString(barCounter, "signKey", keys.signKey);
        JsonBuilders.putString(barCounter, "boxKey", keys.boxKey);
        return barCounter.build();
    }

    /**
     * Requires inviterAuthorityId to be present exactly when link.version is 2. Version 1 with an
     * id, or version 2 without one, reports failure and returns null. The log is rebuilt from
     * link.payload, and the epoch key must be recoverable from it.
     */
    public static TeamBundle acceptInvite(CollabIdentity localIdentity, PageItem link, URI relay, String inviterAuthorityId, long nowMillis) {
        DeviceKeys keys = localIdentity.publicIdentity;
        int authority = link.version;
        String teamId = link.teamId;
        if ((authority == 2) != (inviterAuthorityId != null)) {
            Checks.report("Failed requirement.");
            return null;
        }
        TeamLog log = (TeamLog) TeamStateBuilder.buildState(teamId, link.payload, authority).second;
        byte[] channelKey = fetchTeamKey(localIdentity, teamId, log);
        byte[] newMemberEpk = randomBytes(32);
        try {
            TeamKeyCodec codec = TeamKeyCodec.INSTANCE;
            String inviteId = TeamKeyCodec.base64UrlEncode(randomBytes(16));
            // Math.addExact throws ArithmeticException if the expiry would overflow a long, rather
            // than wrapping to a negative time.
            long expiresAt = Math.addExact(nowMillis, 259200000L);
            JsonObjectBuilder created = new JsonObjectBuilder();
            JsonBuilders.putString(created, "inviteId", inviteId);
            JsonBuilders.putString(created, "role", "member");
            created.put("expiresAt", JsonElements.of(expiresAt));
            JsonObject createdEvent = sendEvent(log, localIdentity, "member.invited", created.build(), nowMillis);
            JsonObjectBuilder invite = new JsonObjectBuilder();
            invite.put("v", JsonElements.of(authority));
            // Only the text after the last '/' of the relay URI is kept.
            String relayHost = relay.toString();
            JsonBuilders.putString(invite, "relay", EncodingUtil.afterLast(relayHost, '/'));
            JsonBuilders.putString(invite, "team", teamId);
            JsonBuilders.putString(invite, "name", log.teamName);
            JsonBuilders.putString(invite, "inviteId", inviteId);
            JsonBuilders.putString(invite, "secret", TeamKeyCodec.base64UrlEncode(newMemberEpk));
            JsonBuilders.putString(invite, "role", "member");
            invite.put("inviter", deviceInfo(keys));
            invite.put("expiresAt", JsonElements.of(expiresAt));
            if (inviterAuthorityId != null) {
                JsonBuilders.putString(invite, "executionAuthorityId", inviterAuthorityId);
            }
            // The link is a fixed prefix followed by the base64url form of the invite JSON, which
            // carries newMemberEpk as its secret. Features.lookup must accept the link, or an
            // IllegalArgumentException is thrown.
            String inviteLink = "torderel-team:" + TeamKeyCodec.base64UrlEncode(StringUtils.toBytes(codec.encodeToString(invite.build())));
            SecureRandom j = SecureRandomHolder.random;
            if (Features.lookup(inviteLink) == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Recipients are all active members except this device. With no other members,
            // buildEvents returns an empty list.
            ArrayList recipients = new ArrayList();
            for (Object memberId : (Iterable) log.activeMemberKeys().keySet()) {
                if (!Equality.areEqual((String) memberId, keys.deviceId)) {
                    recipients.add(memberId);
                }
            }
            // Both byte arrays are zero-filled on success and, in the catch, before the failure is
            // rethrown.
            List events = buildEvents(localIdentity, link.teamId, log, channelKey, Equality.listOfOne(createdEvent), recipients);
            TeamBundle teamBundle = new TeamBundle(inviteLink, createdEvent, events);
            Arrays.fill(channelKey, 0, channelKey.length, (byte) 0);
            Arrays.fill(newMemberEpk, 0, newMemberEpk.length, (byte) 0);
            return teamBundle;
        } catch (Throwable th) {
            Arrays.fill(channelKey, 0, channelKey.length, (byte) 0);
            Arrays.fill(newMemberEpk, 0, newMemberEpk.length, (byte) 0);
            throw th;
        }
    }

    /**
     * With no recipients it returns an empty list and builds nothing. Otherwise covers are split
     * by their "type" field into key.granted events and all others, and each group is chunked
     * separately, key-grant chunks first. Each chunk becomes a version-1 envelope with the team, a
     * random id, the sender and the epoch.
     */
    public static List buildEvents(CollabIdentity localIdentity, String teamId, TeamLog log, byte[] teamKey, List covers, List recipients) {
        if (recipients.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList keyGranted = new ArrayList();
        ArrayList others = new ArrayList();
        for (Object obj : covers) {
            if (Equality.areEqual(JsonFields.getString("type", (JsonObject) obj), "key.granted")) {
                keyGranted.add(obj);
            } else {
                others.add(obj);
            }
        }
        String from = localIdentity.publicIdentity.deviceId;
        // Key grants travel unencrypted at epoch 0, everything else under the current epoch.
        ArrayList keyGrantChunks = chunkEntries(keyGranted);
        ArrayList preparedChunks = new ArrayList(CollectionUtils2.sizeOr((Iterable) keyGrantChunks, 10));
        for (Object next : keyGrantChunks) {
            List list = (List) next;
            preparedChunks.add(new FormField(0, list));
        }
        ArrayList otherChunks = chunkEntries(others);
        ArrayList finalPrepared = new ArrayList(CollectionUtils2.sizeOr((Iterable) otherChunks, 10));
        for (Object next : otherChunks) {
            List list = (List) next;
            finalPrepared.add(new FormField(log.epoch, list));
        }
        ArrayList allChunks = CollectionUtils.plus(preparedChunks, finalPrepared);
        ArrayList produced = new ArrayList(CollectionUtils2.sizeOr((Iterable) allChunks, 10));
        for (Object next : allChunks) {
            FormField pair = (FormField) next;
            int epoch = ((Number) pair.first).intValue();
            List chunk = (List) pair.second;
            String eventId = UUID.randomUUID().toString();
            JsonObjectBuilder envelope = new JsonObjectBuilder();
            envelope.put("v", JsonElements.of(1));
            JsonBuilders.putString(envelope, "team", teamId);
            JsonBuilders.putString(envelope, "id", eventId);
            JsonBuilders.putString(envelope, "from", from);
            envelope.put("epoch", JsonElements.of(epoch));
            TeamKeyCodec codec = TeamKeyCodec.INSTANCE;
            if (epoch == 0) {
                envelope.put("events", new JsonArray(chunk));
            } else {
                byte[] nonce = randomBytes(12);
                Map payloadJson = new LinkedHashMap();
                payloadJson.put("events", new JsonArray(chunk));
                byte[] payloadBytes = StringUtils.toBytes(codec.encodeToString(new JsonObject(payloadJson)));
                if (epoch <= 0) {
                    Checks.report("Failed requirement.");
                    return null;
                }
                byte[] signedBytes = codec.buildSignedPayload(epoch, teamId, eventId, from);
                byte[] ciphertext = TeamKeyCodec.aesGcmCrypt(1, teamKey, nonce, signedBytes, payloadBytes);
                JsonBuilders.putString(envelope, "nonce", TeamKeyCodec.base64UrlEncode(nonce));
                JsonBuilders.putString(envelope, "ct", TeamKeyCodec.base64UrlEncode(ciphertext));
            }
            JsonObject envelopeJson = envelope.build();
            // Each publication records the envelope id, the shared recipient list, the encoded
            // envelope bytes and the log's maxLamport.
            produced.add(new PublicationItem(eventId, recipients, StringUtils.toBytes(codec.encodeToString(envelopeJson)), log.maxLamport));
        }
        return produced;
    }
}
