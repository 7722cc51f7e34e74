/*
 * Derives a team's chat channels by replaying its event log, then uses them to open received
 * messages and to seal outgoing ones. loadChannels is the shared first step. It folds channel
 * created and updated events into channel records, then keeps only the channels where the caller
 * is an active member and every active member holds a key copy. findChannel picks one of those
 * channels and opens the caller's key copy into an EnvelopeState. withChannel and sendMessage both
 * zero that key in a finally block once the envelope work is done. openMessage, withChannel and
 * decryptChannels turn failures into null or into omission, while loadChannels, findChannel and
 * parseEnvelope fail through Require.fail or Failures.noSuchElement.
 */
package app.core;

import kotlinx.serialization.json.JsonObjectBuilder;

import kotlin.Pair;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/* Chat channels of a team: replays the channel events, checks membership and key copies,
 * and opens or seals channel messages. */
public final class ChatChannels {
    /**
     * Shared generator for the 12-byte IV that sendMessage draws for each message.
     */
    public static final SecureRandom random = new SecureRandom();

    /* Replays the team and pairs it with the channels this identity is a member of
     * and holds a key copy for. */
    public static TaggedHolder loadChannels(CollabIdentity identity, PageItem team) {
        PageItem replayed = TeamStateBuilder.buildTeamState(team.teamId, team.events, team.version);
        LinkedHashMap members = replayed.members;
        // revoked members are left out
        LinkedHashMap active = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) members.entrySet()) {
            if (!((TeamMember) entry.getValue()).revoked) {
                active.put(entry.getKey(), entry.getValue());
            }
        }
        DeviceKeys me = identity.publicIdentity;
        String meId = me.id;
        // The caller must be an active member whose stored identity equals the identity presented;
        // a revoked member or a mismatched identity skips the whole block and reaches the failure
        // at the end.
        TeamMember self = (TeamMember) active.get(me.id);
        if (Equality.equal(self != null ? self.identity : null, me)) {
            LinkedHashMap channels = new LinkedHashMap<>();
            // Events are folded in log order: a created event makes a new record, an updated event
            // changes the existing one, and only fields present in the body overwrite earlier
            // values.
            for (JsonObject event : (List<JsonObject>) replayed.events) {
                String type = JsonReads.readString("type", event);
                if (!Equality.equal(type, "chat.channel.created") && !Equality.equal(type, "chat.channel.updated")) {
                    continue;
                }
                JsonObject body = JsonHelpers.asObject((JsonElement) MapUtils.getValue("body", event));
                String channelId = JsonFields.getUuidField("channelId", body);
                ChannelRecord channel;
                if (Equality.equal(type, "chat.channel.created")) {
                    channel = new ChannelRecord(channelId, JsonReads.readString("kind", body), JsonReads.readString("name", body));
                    channels.put(channelId, channel);
                } else {
                    channel = (ChannelRecord) MapUtils.getValue(channelId, channels);
                }
                // On a created event this repeats the constructor's name; on an update with no
                // name field, the old name stays.
                if ((JsonElement) body.get("name") != null) {
                    String name = JsonReads.readString("name", body);
                    channel.name = name;
                }
                JsonElement membersElement = (JsonElement) body.get("members");
                if (membersElement != null) {
                    // "all" means every active member of the team
                    Set memberIds;
                    // A null member set stands for all active members and is resolved later, when
                    // visibility is checked, so the set follows the active members at that time
                    // rather than those at the event.
                    if (membersElement.equals(JsonHelpers.primitive("all"))) {
                        memberIds = null;
                    } else {
                        JsonArray array = JsonHelpers.asArray(membersElement);
                        ArrayList ids = new ArrayList<>(CollectionUtils2.sizeOrDefault(array, 10));
                        for (JsonElement element : (List<JsonElement>) array) {
                            ids.add(JsonHelpers.asPrimitive(element).getContent());
                        }
                        // Duplicate ids in the array collapse into one entry of the set.
                        memberIds = CollectionUtils.toSet(ids);
                    }
                    channel.members = memberIds;
                }
                JsonElement keysElement = (JsonElement) body.get("keys");
                // Key copies are replaced as a whole, each entry mapping a member id to its sealed
                // key; keyVersion is read in the same step so the copies and the version change
                // together.
                if (keysElement != null) {
                    Map wrapped = JsonHelpers.asObject(keysElement);
                    Map keyCopies = new LinkedHashMap<>(MapUtils.mapCapacity(wrapped.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) wrapped.entrySet()) {
                        Object key = entry.getKey();
                        JsonElement value = (JsonElement) entry.getValue();
                        keyCopies.put(key, JsonFieldParser.readKeyEntry(JsonHelpers.asObject(value)));
                    }
                    channel.keys = keyCopies;
                    channel.keyVersion = (int) JsonFields.getLongField("keyVersion", body);
                }
            }
            Collection records = channels.values();
            ArrayList visible = new ArrayList<>();
            for (ChannelRecord channel : (Iterable<ChannelRecord>) records) {
                Set candidates = channel.members;
                if (candidates == null) {
                    candidates = active.keySet();
                }
                // Only active members count, so the key set must equal this list exactly: with
                // members [a, b, c] and b revoked the list is [a, c], keys {a, c} pass, and keys
                // {a, b, c} hide the channel.
                List memberIds = CollectionUtils.toList(CollectionUtils.intersect((Iterable) candidates, (Iterable) active.keySet()));
                Pair entry;
                // usable only when I am a member and every member holds a key copy
                if (memberIds.contains(meId) && Equality.equal(channel.keys.keySet(), CollectionUtils.toSet(memberIds))) {
                    String title;
                    // Direct channels are titled by the other members' labels joined with ", " and
                    // limited by the 30 passed to joinToString; other kinds use the stored name.
                    if (Equality.equal(channel.kind, "direct")) {
                        ArrayList peers = new ArrayList<>();
                        for (Object memberId : memberIds) {
                            if (!Equality.equal((String) memberId, meId)) {
                                peers.add(memberId);
                            }
                        }
                        title = CollectionUtils.joinToString(peers, ", ", null, null, new LabelTransform(22, active), 30);
                    } else {
                        title = channel.name;
                    }
                    TeamPreview preview = new TeamPreview(channel.id, title, channel.kind, channel.keyVersion, memberIds);
                    entry = new Pair(preview, channel);
                } else {
                    entry = null;
                }
                if (entry != null) {
                    visible.add(entry);
                }
            }
            // The holder carries the replayed team as first and the list of visible preview and
            // record pairs as second; callers read those slots by cast.
            return new TaggedHolder(24, replayed, visible);
        }
        // Reached only when the caller is not an active member with a matching identity.
        Require.fail("Failed requirement.");
        return null;
    }

    /* Whether a text body sent via the PM or the secretary is acceptable from this user. */
    public static boolean passesFilter(String userId, boolean isPm, JsonObject body) {
        // Only text bodies pass. The rules are: via must be pm or secretary, and pm needs isPm;
        // approvedBy, if present, must be this user and rules out scopeId; scopeId, if present,
        // must match TeamLog.idPattern; secretary needs scopeId or approvedBy. Example: via
        // secretary with approvedBy equal to the user and no scopeId passes, but with a scopeId
        // added it fails.
        if (Equality.equal(body.get("kind"), JsonHelpers.primitive("text"))) {
            String via = JsonReads.readString("via", body);
            if (ArrayUtil.asList(new String[]{"pm", "secretary"}).contains(via) && (!Equality.equal(via, "pm") || isPm)
                    && (!body.containsKey("approvedBy") || Equality.equal(JsonReads.readString("approvedBy", body), userId) && !body.containsKey("scopeId"))
                    && (!body.containsKey("scopeId") || TeamLog.idPattern.matches(JsonReads.readString("scopeId", body)))
                    && (!Equality.equal(via, "secretary") || body.containsKey("scopeId") || body.containsKey("approvedBy"))) {
                // The three routing fields are removed before the well-formedness check, so the
                // remaining body is checked as a plain message body.
                return EnvelopeCodec.isValidBody(new JsonObject(MapUtils.minus("scopeId", MapUtils.minus("approvedBy", MapUtils.minus("via", body)))));
            }
        }
        return false;
    }

    /* The channels whose key this identity can actually open; opened keys are wiped at once. */
    public static ArrayList decryptChannels(CollabIdentity identity, PageItem team) {
        // Starts from the visible list of loadChannels, then tries to open the caller's own copy
        // of each key; a copy that gives null for this team, channel id and key version drops the
        // channel.
        ArrayList channels = (ArrayList) loadChannels(identity, team).second;
        ArrayList readable = new ArrayList<>();
        int size = channels.size();
        int i = 0;
        while (i < size) {
            Object item = channels.get(i);
            i++;
            Pair entry = (Pair) item;
            TeamPreview preview = (TeamPreview) entry.getFirst();
            ChannelRecord channel = (ChannelRecord) entry.getSecond();
            Map keys = channel.keys;
            byte[] key = identity.openScoped((SealedBox) MapUtils.getValue(identity.publicIdentity.id, keys), team.teamId, channel.id, channel.keyVersion);
            if (key == null) {
                preview = null;
            } else {
                // The opened key only proves access here, so it is zeroed right after it is
                // opened.
                Arrays.fill(key, 0, key.length, (byte) 0);
            }
            if (preview != null) {
                readable.add(preview);
            }
        }
        return readable;
    }

    /* Parses a chat envelope of 1 to 131072 bytes and checks its kind, team, id and sender. */
    public static JsonObject parseEnvelope(String teamId, String messageId, String senderId, byte[] bytes) {
        int length = bytes.length;
        // Accepts 1 to 131072 bytes; empty or larger input fails before any parsing.
        if (1 <= length && length < 131073) {
            JsonObject envelope = JsonHelpers.asObject(JsonCodec.DEFAULT.parse(StringUtils.decodeUtf8(bytes, true)));
            // All nine listed fields must be present before any of them is compared.
            JsonFields.checkKeys(envelope, ArrayUtil.asList(new String[]{"v", "kind", "team", "id", "from", "channel", "keyVersion", "nonce", "ct"}),
                    EmptySetValue.INSTANCE);
            // The envelope must claim kind chat and the team, message id and sender the caller
            // expects, so an envelope that names a different id or sender is refused.
            if (Equality.equal(envelope.get("kind"), JsonHelpers.primitive("chat")) && Equality.equal(JsonReads.readString("team", envelope), teamId)
                    && Equality.equal(JsonFields.getUuidField("id", envelope), messageId)
                    && Equality.equal(JsonReads.readString("from", envelope), senderId)) {
                return envelope;
            }
            Require.fail("Failed requirement.");
            return null;
        }
        Require.fail("Failed requirement.");
        return null;
    }

    /* Opens a message; any failure gives null. */
    public static ChannelMessage openMessage(String messageId, String senderId, CollabIdentity identity, PageItem team, byte[] bytes) {
        try {
            // The TaskLambda built next is the action that withChannel runs on the opened channel;
            // any exception thrown while loading channels becomes null.
            TaggedHolder replayed = loadChannels(identity, team);
            TaskLambda open = new TaskLambda(messageId, senderId, bytes, replayed, 11);
            return (ChannelMessage) withChannel(replayed, identity, messageId, senderId, bytes, open);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens the envelope with the channel state and the verifier, then copies at and seq from the
     * envelope and text and via from its body into the message. approvedBy and scopeId are
     * optional and become null when absent, and a null envelope from openEnvelope gives null.
     */
    public static ChannelMessage buildMessage(EnvelopeState channel, String messageId, String senderId, byte[] bytes, Transform verify) {
        JsonObject envelope = EnvelopeCodec.openEnvelope(channel, messageId, senderId, bytes, verify);
        if (envelope == null) {
            return null;
        }
        JsonObject body = JsonHelpers.asObject((JsonElement) MapUtils.getValue("body", envelope));
        JsonElement approvedBy;
        JsonElement scopeId;
        return new ChannelMessage(channel.teamId, channel.channelId, messageId, senderId, JsonFields.getLongField("at", envelope),
                JsonFields.getLongField("seq", envelope), JsonReads.readString("text", body), JsonReads.readString("via", body),
                (approvedBy = (JsonElement) body.get("approvedBy")) != null ? JsonHelpers.asPrimitive(approvedBy).getContent() : null,
                (scopeId = (JsonElement) body.get("scopeId")) != null ? JsonHelpers.asPrimitive(scopeId).getContent() : null, envelope);
    }

    /* A body from this user passes when the user is an active member and the filter allows it. */
    public static boolean isAllowedMessage(PageItem team, String userId, JsonObject body) {
        TeamMember member = (TeamMember) team.members.get(userId);
        // The member's role sets isPm, so only roles in TeamLog.privilegedRoles may send via pm; an
        // unknown or revoked user fails before the filter runs.
        return member != null && !member.revoked && passesFilter(userId, TeamLog.privilegedRoles.contains(member.role), body);
    }

    /* Runs the action with the envelope's channel key, wiping the key afterwards; failures give null. */
    public static final Object withChannel(TaggedHolder replayed, CollabIdentity identity, String messageId, String senderId, byte[] bytes, Transform action) {
        try {
            // The channel id is read from the envelope only after parseEnvelope has checked its
            // team, message id and sender.
            EnvelopeState channel = findChannel(replayed, JsonFields.getUuidField("channel", parseEnvelope(((PageItem) replayed.first).teamId, messageId, senderId, bytes)), identity);
            try {
                return action.transform(channel);
            } finally {
                // The finally block runs whether the action returns or throws, so the opened key
                // is wiped in both cases; the outer catch then turns a throw into null.
                ArrayUtil.zeroize(channel.key);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /* Finds the single channel with this id and opens its key for the identity. */
    public static EnvelopeState findChannel(TaggedHolder replayed, String channelId, CollabIdentity identity) {
        ArrayList channels = (ArrayList) replayed.second;
        PageItem team = (PageItem) replayed.first;
        int size = channels.size();
        boolean found = false;
        Object match = null;
        int i = 0;
        // Scans every pair instead of stopping at the first hit, so that a duplicate channel id
        // fails rather than picking one silently.
        while (i < size) {
            Object candidate = channels.get(i);
            i++;
            if (Equality.equal(((TeamPreview) ((Pair) candidate).getFirst()).id, channelId)) {
                if (!found) {
                    found = true;
                    match = candidate;
                    continue;
                }
                Require.fail("Collection contains more than one matching element.");
                return null;
            }
        }
        if (found) {
            Pair entry = (Pair) match;
            TeamPreview preview = (TeamPreview) entry.getFirst();
            ChannelRecord channel = (ChannelRecord) entry.getSecond();
            Map keys = channel.keys;
            // Opens the caller's own copy with team id, channel id and key version as arguments; a
            // null result fails below.
            byte[] key = identity.openScoped((SealedBox) MapUtils.getValue(identity.publicIdentity.id, keys), team.teamId, channel.id, channel.keyVersion);
            if (key != null) {
                String teamId = team.teamId;
                String id = channel.id;
                int keyVersion = channel.keyVersion;
                Iterable memberIds = preview.members;
                int capacity;
                // The map capacity is never below 16.
                LinkedHashMap identities = new LinkedHashMap<>((capacity = MapUtils.mapCapacity(CollectionUtils2.sizeOrDefault(memberIds, 10))) < 16 ? 16 : capacity);
                for (Object memberId : memberIds) {
                    // The ids come from the active member list of loadChannels, so each one has an
                    // entry in the replayed team's member table.
                    identities.put(memberId, ((TeamMember) MapUtils.getValue((String) memberId, team.members)).identity);
                }
                // The returned state holds the opened key, and callers must zero channel.key when
                // done, as withChannel and sendMessage do.
                return new EnvelopeState(teamId, id, key, keyVersion, identities, EmptyListValue.INSTANCE, null);
            }
            Require.fail("Required value was null.");
            return null;
        }
        Failures.noSuchElement("Collection contains no element matching the predicate.");
        return null;
    }

    /* Seals a text approved by this identity into the channel; the channel key is wiped afterwards. */
    public static StateHolder2 sendMessage(CollabIdentity identity, PageItem teamPage, String channelId, String text, long boardVersion, long at, String sentById) {
        // The body is always a text sent via pm and approved by the caller, which fits the pm
        // rules of passesFilter.
        JsonObjectBuilder builder = new JsonObjectBuilder();
        JsonBuilders.putString(builder, "kind", "text");
        JsonBuilders.putString(builder, "text", text);
        JsonBuilders.putString(builder, "via", "pm");
        String meId = identity.publicIdentity.id;
        JsonBuilders.putString(builder, "approvedBy", meId);
        JsonObject body = builder.build();
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        TaggedHolder replayed = loadChannels(identity, teamPage);
        // If the channel is not visible to the caller, findChannel fails here before anything is
        // sealed or any key is opened.
        EnvelopeState channel = findChannel(replayed, channelId, identity);
        byte[] key = channel.key;
        try {
            SealResult sealed = EnvelopeCodec.sealEnvelope(channel, identity, boardVersion, at, body, sentById, iv, new SealCallback(22, replayed, identity));
            // Recipients are every member in the channel state except the sender.
            Iterable memberIds = (Iterable) channel.keyRefs.keySet();
            ArrayList recipients = new ArrayList<>();
            for (Object memberId : memberIds) {
                if (!Equality.equal((String) memberId, meId)) {
                    recipients.add(memberId);
                }
            }
            // The sealed payload is turned into canonical text and then UTF-8 bytes, which go out
            // with the envelope.
            byte[] payload = StringUtils.encodeUtf8(TeamKeyCodec.INSTANCE.canonicalText(sealed.payload));
            JsonObject envelope = sealed.envelope;
            return new StateHolder2(sentById, recipients, payload, envelope);
        } finally {
            ArrayUtil.zeroize(key);
        }
    }
}
