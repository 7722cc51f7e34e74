/*
 * Keeps a team's replicated membership state by checking incoming signed events one at a time and
 * folding accepted ones into the public maps and counters. applyEvent checks the envelope, the
 * author's hash chain (seq, lamport, prev), the signature and the sender's role. It then runs a
 * per-type handler or the injected rule, and only after that records the id and advances the
 * author's head. createSignedEvent reads the same heads and maxLamport but changes nothing, so its
 * result must go through applyEvent before that author builds another event. activeMemberKeys
 * joins memberCards with roles to supply signing keys.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function4;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Replicated team event log. Each signed event is checked against its author's
 * hash chain and signature, then applied to the member keys, display names,
 * roles, invites and epoch keys held here. New events for the local device are
 * built and signed by {@link #createSignedEvent}.
 */
public final class TeamLog {

    /**
     * Roles allowed to invite, admit joiners and grant epoch keys; the empty role given to
     * non-members never matches.
     */
    public static final Set<String> privilegedRoles = ArrayUtil.setOf("owner", "manager");
    /**
     * Event ids must match this lowercase hexadecimal 8-4-4-4-12 pattern, and applyEvent also
     * refuses any id already in seenIds.
     */
    public static final BlockedPattern idPattern = new BlockedPattern("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}");
    public final String teamId;
    public final int protocolVersion;
    /**
     * Injected predicate applied to the optional personId of member.invited; its result is cast to
     * Boolean, and false rejects the event.
     */
    public final Transform personIdCheck;
    /**
     * Device id to DeviceKeys for every device ever admitted. Nothing in this class removes
     * entries, so removed devices stay here; activeMemberKeys filters them out and member.joined
     * refuses them.
     */
    public final LinkedHashMap memberCards = new LinkedHashMap();
    public final LinkedHashMap displayNames = new LinkedHashMap();
    /**
     * Device id to role; having an entry is what makes a device an active member, and removal
     * deletes the entry.
     */
    public final LinkedHashMap roles = new LinkedHashMap();
    /**
     * Author device id to its ChainHead of last accepted seq, lamport and event hash. A missing
     * entry means no accepted events yet and is treated as seq 0, lamport 0 and prev null.
     */
    public final LinkedHashMap heads = new LinkedHashMap();
    /**
     * Epoch number, as an Integer, to a map of recipient device id to key bytes.
     */
    public final LinkedHashMap epochKeys = new LinkedHashMap();
    /**
     * Invite id to PendingInvite. Entries stay after redemption with the joiner filled in, so an
     * id can be neither reused nor redeemed twice.
     */
    public final LinkedHashMap invites = new LinkedHashMap();
    public String teamName = "";
    /**
     * Set only by team.created; a non-null value means the genesis event has been applied.
     */
    public String creatorId;
    public String retention = "";
    public int epoch;
    /**
     * Set when a member is removed and cleared when the next epoch's keys are granted. While set,
     * the current epoch's keys were issued to a device that no longer holds a role.
     */
    public boolean keysDirty;
    /**
     * Largest lamport accepted from any author. It caps how far a new event's lamport may jump and
     * seeds the lamport chosen by createSignedEvent.
     */
    public long maxLamport;
    /**
     * Ids of accepted events, used to refuse replays; team.created is accepted only while this set
     * is empty.
     */
    public final LinkedHashSet seenIds = new LinkedHashSet();

    public TeamLog(int protocolVersion, String teamId, Transform personIdCheck) {
        // getClass() throws NullPointerException on a null team id before anything is stored.
        teamId.getClass();
        this.teamId = teamId;
        this.protocolVersion = protocolVersion;
        this.personIdCheck = personIdCheck;
    }

    /**
     * Validates one event and applies its effect only if every check passes. The rule handles any
     * type not built in here: it receives the signer's device id, sender role, type and body, and
     * a false result rejects the event. Every rejection calls Require.fail or Require.error and
     * then returns.
     */
    public final void applyEvent(JsonObject event, Function4 rule) {
        // The envelope must have exactly these eleven keys, no more and no fewer.
        if (!Equality.areEqual(event.keySet(), ArrayUtil.setOf("v", "team", "id", "author", "seq", "lamport", "prev", "at", "type", "body", "sig"))) {
            Require.fail("Failed requirement.");
            return;
        }
        // Only envelope version 1 is accepted, and the event must name this log's team.
        if (!Equality.areEqual(event.get("v"), JsonElements.of(1))) {
            Require.fail("Failed requirement.");
            return;
        }
        String teamValue = JsonFieldReader.getString("team", event);
        String expectedTeam = this.teamId;
        if (!Equality.areEqual(teamValue, expectedTeam)) {
            Require.fail("Failed requirement.");
            return;
        }
        // Reject a malformed or already accepted event id.
        String id = JsonFieldReader.getString("id", event);
        // The author is the device id whose chain, keys and role all later checks use.
        String author = JsonFieldReader.getString("author", event);
        if (!idPattern.matches(id) || seenIds.contains(id)) {
            Require.fail("Failed requirement.");
            return;
        }
        // These are read as longs; at is the author-supplied time that member.joined compares with
        // an invite's expiry.
        long seq = TeamProtocol.getLongField("seq", event);
        long lamport = TeamProtocol.getLongField("lamport", event);
        long at = TeamProtocol.getLongField("at", event);

        // Root the chain at the author's current head (from prior contiguous accepts)
        // or genesis, then require the contiguous next seq and a new lamport.
        ChainHead head = (ChainHead) heads.get(author);
        // Also used later as the head seq of a removal or role-change target that has never
        // written an event.
        long defaultSeq = 0L;
        long lastSeq = head != null ? head.seq : 0L;
        // seq must be exactly one past the author's head. With head seq 4 only seq 5 passes, so
        // gaps and repeats are refused and each author's events must be applied in order.
        if (seq != lastSeq + 1L) {
            Require.fail("Failed requirement.");
            return;
        }
        long lastLamport = head != null ? head.lamport : 0L;
        // lamport must rise for each author and may not exceed the team-wide maximum by more than
        // one million. With maxLamport 10 and the author's last lamport 7, values 8 through
        // 1000010 pass.
        if (lamport <= lastLamport || lamport > this.maxLamport + 1000000L) {
            Require.fail("Failed requirement.");
            return;
        }
        JsonPrimitive headHashElement;
        if (head != null) {
            headHashElement = JsonElements.ofNullable(head.hash);
        } else {
            headHashElement = null;
        }
        // With no head, prev must be JSON null; otherwise it must equal the head's hash as a JSON
        // primitive.
        if (headHashElement == null) {
            headHashElement = JsonNull.INSTANCE;
        }
        Object prevValue = event.get("prev");
        if (!Equality.areEqual(prevValue, headHashElement)) {
            Require.fail("Failed requirement.");
            return;
        }
        String type = JsonFieldReader.getString("type", event);
        // body must be a JSON object, and its key set drives the per-type field checks below.
        JsonElement bodyElement = (JsonElement) JsonObjectsKt.getValue("body", event);
        JsonObject body = JsonElements.asObject(bodyElement);
        Map bodyMap = body;
        // Prove the signing key: verify the signature against the carried signing
        // public key and bind that key to the author's device id (team.created's
        // self-certifies and derives the team id from the key, every later event
        // resolves it from a signer whose active membership this log records).
        String deviceId = author;
        DeviceKeys keys;
        if (Equality.areEqual(type, "team.created")) {
            keys = TeamProtocol.deviceKeysOf(JsonElements.asObject((JsonElement) JsonObjectsKt.getValue("owner", body)));
        } else {
            // Later events take keys only from activeMemberKeys, so a device whose role was
            // removed is not among the signing candidates.
            keys = (DeviceKeys) JsonObjectsKt.getValue(author, activeMemberKeys());
        }
        TeamKeyCodec codec = TeamKeyCodec.INSTANCE;
        // This is the whole event including sig. These bytes are size-checked and later hashed
        // into the author's new head, which that author's next event must cite as prev.
        byte[] canonicalBody = codec.canonicalBytes(event);
        String deviceIdChecked = keys.deviceId;
        // The keys found must carry the author's id; for team.created this ties the self-declared
        // owner keys to the author field.
        boolean keysMatch = Equality.areEqual(deviceIdChecked, deviceId);
        if (!keysMatch) {
            Require.fail("Failed requirement.");
            return;
        }
        // Events whose canonical form exceeds 65536 bytes are refused before the signature is
        // checked.
        if (canonicalBody.length > 65536) {
            Require.fail("Failed requirement.");
            return;
        }
        byte[] keyBytes = TeamKeyCodec.base64UrlDecode(keys.publicKey);
        // The signature is checked over the canonical bytes of the event with sig removed.
        // createSignedEvent signs the canonical encoding of the event without sig, so
        // verification succeeds only when these two byte strings agree.
        byte[] messageBytes = codec.canonicalBytes(new JsonObject(JsonObjectsKt.withoutKey("sig", event)));
        String signatureValue = JsonFieldReader.getString("sig", event);
        byte[] signatureBytes = TeamKeyCodec.base64UrlDecode(signatureValue);
        boolean signatureValid = TeamKeyCodec.verifySignature(keyBytes, messageBytes, signatureBytes);
        if (!signatureValid) {
            Require.fail("Failed requirement.");
            return;
        }
        // Authorize by role; the first event bootstraps the owner from body.owner.
        LinkedHashMap roleTable = this.roles;
        // A sender with no role gets the empty string, which fails every role check. During
        // team.created the role table is still empty.
        String roleValue = (String) roleTable.get(deviceId);
        String senderRole = roleValue != null ? roleValue : "";
        // Built-in event types are checked here with strict field sets; any other
        // type is left to the injected rule.
        String eventType = type;
        // The string's hash picks a case and the equals test inside confirms it; a different type
        // with the same hash falls through to the rule.
        switch (type.hashCode()) {
            case -747297705:
                if (type.equals("team.created")) {
                    Set baseFields = ArrayUtil.setOf("name", "retention", "owner", "nonce");
                    // Under protocol version 2, the fields returned by
                    // Features.forProtocol("executionProtocol") are also allowed, and the body
                    // must then carry executionProtocol equal to 2.
                    int executionProtocol = this.protocolVersion == 2 ? 1 : 0;
                    Set allowedFields = CollectionOps.union(baseFields, (Iterable) (executionProtocol != 0 ? Features.forProtocol("executionProtocol") : EmptyLists.INSTANCE));
                    // Genesis is accepted only once and only as the first event: there may be no
                    // creator yet and no accepted ids.
                    if (this.creatorId != null) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    boolean hasSeen = !this.seenIds.isEmpty();
                    if (hasSeen) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    // The key sets must match exactly, so every listed field is required and no
                    // other field is allowed.
                    if (!Equality.areEqual(bodyMap.keySet(), allowedFields)) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    int protocol = this.protocolVersion;
                    // Only protocol versions 1 and 2 can create a team.
                    if (protocol < 1 || protocol >= 3) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    if (protocol == 2 && !Equality.areEqual(body.get("executionProtocol"), JsonElements.of(2))) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String nonce = JsonFieldReader.getString("nonce", body);
                    byte[] nonceBytes = TeamKeyCodec.base64UrlDecode(nonce);
                    // The nonce must decode to 16 bytes. Deriving an id from the owner's public
                    // key and that nonce must reproduce teamId, which binds the team id to the
                    // creator's key.
                    if (nonceBytes.length != 16) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String signerKey = keys.publicKey;
                    String derivedTeamId = codec.deriveSignKeyId(signerKey, nonce);
                    boolean idMatches = derivedTeamId.equals(teamId);
                    if (!idMatches) {
                        Require.fail("Failed requirement.");
                        return;
                    }

                    String teamNameValue = JsonFieldReader.getString("name", body);
                    if (teamNameValue.length() > 120) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    this.teamName = teamNameValue;
                    String retentionValue = JsonFieldReader.getString("retention", body);
                    Set validRetentions = ArrayUtil.setOf("live", "relay");
                    // Retention must be live or relay.
                    if (!validRetentions.contains(retentionValue)) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    this.retention = retentionValue;
                    // The signer becomes the creator, the first member card, the holder of the
                    // display name from body.owner.displayName, and the sole owner.
                    creatorId = deviceId;
                    memberCards.put(deviceId, keys);
                    JsonElement ownerElement = (JsonElement) JsonObjectsKt.getValue("owner", body);
                    JsonObject ownerJson = JsonElements.asObject(ownerElement);
                    String ownerDisplay = JsonFieldReader.getString("displayName", ownerJson);
                    displayNames.put(deviceId, ownerDisplay);
                    roles.put(deviceId, "owner");
                    break;
                }
                // This type shares the team.created hash but is a different string, so the
                // injected rule decides.
                if (!(Boolean) rule.invoke(deviceId, senderRole, eventType, body)) {
                    Require.fail("Failed requirement.");
                    return;
                }
                break;
            case 302846759:
                if (eventType.equals("member.invited")) {
                    // Only owners and managers may invite.
                    if (!privilegedRoles.contains(senderRole)) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String[] invitedRequired = {"role", "inviteId", "expiresAt"};
                    Set requiredFields = ArrayUtil.setOf(invitedRequired);
                    // role, inviteId and expiresAt are required and displayName and personId are
                    // optional; any other field is refused.
                    boolean hasRequired = bodyMap.keySet().containsAll((Collection) requiredFields);
                    if (!hasRequired) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String[] invitedAllowed = {"role", "inviteId", "expiresAt", "displayName", "personId"};
                    Set allowedInvited = ArrayUtil.setOf(invitedAllowed);
                    boolean noExtraFields = CollectionOps.subtract(bodyMap.keySet(), (Iterable) allowedInvited).isEmpty();
                    if (!noExtraFields) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    // The optional fields are validated but not stored in the invite: personId
                    // through personIdCheck and displayName with a limit of 80.
                    if (body.get("personId") != null) {
                        String personId = JsonFieldReader.getString("personId", body);
                        boolean personIdValid = (Boolean) personIdCheck.transform(personId);
                        if (!personIdValid) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                    }
                    if (body.get("displayName") != null) {
                        String displayNameValue = JsonFieldReader.getString("displayName", body);
                        boolean displayNameValid = TeamProtocol.isValidDisplayName(displayNameValue);
                        if (!displayNameValid) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                    }
                    String inviteId = JsonFieldReader.getString("inviteId", body);
                    byte[] inviteIdBytes = TeamKeyCodec.base64UrlDecode(inviteId);
                    // inviteId must decode to 16 bytes and must not match any earlier invite,
                    // redeemed or not.
                    boolean inviteIdValid = inviteIdBytes.length == 16 && !invites.containsKey(inviteId);
                    if (!inviteIdValid) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String roleValue2 = JsonFieldReader.getString("role", body);
                    // Either privileged role may invite a member, only an owner may invite a
                    // manager, and any other role is never allowed. For example, a manager
                    // inviting a manager leaves managerBranch null and is refused.
                    Boolean managerBranch = (Equality.areEqual(roleValue2, "manager") && senderRole.equals("owner")) ? Boolean.TRUE : (Boolean) null;
                    boolean isMember = Equality.areEqual(roleValue2, "member");
                    boolean inviteRoleAllowed;
                    if (isMember) {
                        inviteRoleAllowed = true;
                    } else if (managerBranch != null) {
                        inviteRoleAllowed = managerBranch.booleanValue();
                    } else {
                        inviteRoleAllowed = false;
                    }
                    if (!inviteRoleAllowed) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    // Stores the expiry, the inviting device and the role; the null fourth field
                    // is filled with the joiner's id by member.joined.
                    PendingInvite invite = new PendingInvite(TeamProtocol.getLongField("expiresAt", body), deviceId, roleValue2, (String) null);
                    invites.put(inviteId, invite);
                    break;
                }
                if (!(Boolean) rule.invoke(deviceId, senderRole, eventType, body)) {
                    Require.fail("Failed requirement.");
                    return;
                }
                break;
            case 1813239340:
                if (eventType.equals("key.granted")) {
                    // Only owners and managers may grant keys, and the body must be exactly epoch
                    // and keys.
                    if (!privilegedRoles.contains(senderRole)) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String[] grantRequired = {"epoch", "keys"};
                    Set requiredFields = ArrayUtil.setOf(grantRequired);
                    boolean hasRequired = Equality.areEqual(bodyMap.keySet(), requiredFields);
                    if (!hasRequired) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    long grantedParse = TeamProtocol.getLongField("epoch", body);
                    long grantedEpoch = grantedParse;
                    long lowerBound = 1L;
                    boolean epochInRange;
                    // The epoch must lie between 1 and 2^31 - 1, so a new team at epoch 0 must
                    // make its first grant for epoch 1.
                    if (lowerBound <= grantedEpoch) {
                        epochInRange = grantedEpoch < (1L << 31);
                    } else {
                        epochInRange = false;
                    }
                    if (!epochInRange) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    // Each keys entry maps a recipient device id to an object that toKeyBytes
                    // turns into key bytes, keeping the body's order.
                    Map keysMap = JsonElements.asObject((JsonElement) JsonObjectsKt.getValue("keys", body));
                    LinkedHashMap epochWrapG = new LinkedHashMap(JsonObjectsKt.capacityFor(keysMap.size()));
                    Iterator entriesG = keysMap.entrySet().iterator();
                    while (entriesG.hasNext()) {
                        Map.Entry entry = (Map.Entry) entriesG.next();
                        Object key = entry.getKey();
                        Object element = entry.getValue();
                        JsonElement jsonElement = (JsonElement) element;
                        JsonObject jsonObject = JsonElements.asObject(jsonElement);
                        SealedBox grantKeyBytes = TeamProtocol.parseSealedBox(jsonObject);
                        epochWrapG.put(key, grantKeyBytes);
                    }
                    // The grant must name at least one and at most 500 recipients, and each must
                    // currently hold a role.
                    if (epochWrapG.isEmpty()) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    int maxKeysPerEpoch = 500;
                    boolean validKeyCount = epochWrapG.size() <= maxKeysPerEpoch;
                    if (!validKeyCount) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    boolean containsAll = roleTable.keySet().containsAll((Collection) epochWrapG.keySet());
                    if (!containsAll) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    int currentEpoch = this.epoch;
                    long currentEpochLong = currentEpoch;
                    // With the current epoch at 3, a grant for 4 opens a new epoch, a grant for 3
                    // tops up the current one, and any other number fails with Invalid epoch.
                    if (grantedEpoch == currentEpochLong + lowerBound) {
                        // a new epoch must carry a key for every current member
                        boolean exactRecipientSet = Equality.areEqual(epochWrapG.keySet(), roleTable.keySet());
                        if (!exactRecipientSet) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        // The epoch advances and its key map is stored under the new number.
                        // keysDirty clears because the new recipients are exactly the current role
                        // holders.
                        LinkedHashMap localEpochKeys = this.epochKeys;
                        Object nextEpochValue = Integer.valueOf(this.epoch + 1);
                        this.epoch++;
                        localEpochKeys.put(nextEpochValue, epochWrapG);
                        this.keysDirty = false;
                    } else if (grantedEpoch == currentEpochLong) {
                        // the current epoch may only gain keys for members it lacks
                        LinkedHashMap localEpochKeys = this.epochKeys;
                        Object idempotentKey = Integer.valueOf(currentEpoch);
                        // The current epoch's existing keys are kept and only recipients missing
                        // from them are added. A grant that adds nobody is refused, and existing
                        // entries are never overwritten.
                        Map idempotentExisting = (Map) JsonObjectsKt.getValue(idempotentKey, localEpochKeys);
                        LinkedHashMap idempotentMissing = new LinkedHashMap();
                        Iterator idempotentIter = epochWrapG.entrySet().iterator();
                        while (idempotentIter.hasNext()) {
                            Map.Entry idempotentEntry = (Map.Entry) idempotentIter.next();
                            Object k = idempotentEntry.getKey();
                            Object v = idempotentEntry.getValue();
                            if (!idempotentExisting.containsKey((String) k)) idempotentMissing.put(k, v);
                        }
                        if (idempotentMissing.isEmpty()) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        localEpochKeys.put(Integer.valueOf(this.epoch), JsonObjectsKt.plus(idempotentExisting, idempotentMissing));
                    } else {
                        Require.error("Invalid epoch");
                        return;
                    }
                    break;
                }
                if (!(Boolean) rule.invoke(deviceId, senderRole, eventType, body)) {
                    Require.fail("Failed requirement.");
                    return;
                }
                break;
            case -565348084:
            case -55946230:
                if (eventType.equals("member.removed") || eventType.equals("member.roleChanged")) {
                    // Both types share this case. The second body field is role for roleChanged
                    // and reason for removed, and the body must have exactly four fields.
                    String targetField = eventType.equals("member.roleChanged") ? "role" : "reason";
                    String[] roleFields = {"deviceId", targetField, "lastSeq", "last"};
                    Set roleExpected = ArrayUtil.setOf(roleFields);
                    boolean fieldsMatch = Equality.areEqual(bodyMap.keySet(), roleExpected);
                    if (!fieldsMatch) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String targetId = JsonFieldReader.getString("deviceId", body);
                    LinkedHashMap roleMap = roles;
                    // The target's current role drives the permission and last-owner checks below.
                    Object targetRole = JsonObjectsKt.getValue(targetId, roleMap);
                    String targetRoleStr = (String) targetRole;
                    // the target's chain must end at lastSeq and last
                    ChainHead targetHead = (ChainHead) heads.get(targetId);
                    long targetLastSeq = targetHead != null ? targetHead.seq : defaultSeq;
                    long reportedLastSeq = TeamProtocol.getLongField("lastSeq", body);
                    // lastSeq and last pin the target's chain: they must equal its head's seq and
                    // hash, or 0 and JSON null if it has never written. If the target's next event
                    // is applied first, this event no longer matches.
                    if (reportedLastSeq != targetLastSeq) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    Object lastElement = body.get("last");
                    JsonPrimitive expectedLast;
                    if (targetHead != null) {
                        expectedLast = JsonElements.ofNullable(targetHead.hash);
                    } else {
                        expectedLast = null;
                    }
                    if (expectedLast == null) {
                        expectedLast = JsonNull.INSTANCE;
                    }
                    boolean lastHashMatches = Equality.areEqual(lastElement, expectedLast);
                    if (!lastHashMatches) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    if (eventType.equals("member.roleChanged")) {
                        String newRole = JsonFieldReader.getString("role", body);
                        // owner-only: owner, manager, member
                        boolean senderIsOwner = senderRole.equals("owner");
                        if (!senderIsOwner) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        String[] validRoleArray = {"owner", "manager", "member"};
                        Set validRoles = ArrayUtil.setOf(validRoleArray);
                        boolean roleValid = validRoles.contains(newRole);
                        if (!roleValid) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        // The new role must be one of these three and must differ from the current
                        // one.
                        boolean roleChanged = !Equality.areEqual(targetRoleStr, newRole);
                        if (!roleChanged) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        boolean wasOwner = Equality.areEqual(targetRoleStr, "owner");
                        if (wasOwner) {
                            // not the last owner
                            int ownerCount = 0;
                            Iterator ownerIter = roleTable.values().iterator();
                            while (ownerIter.hasNext()) {
                                String value2 = (String) ownerIter.next();
                                boolean isOwner = Equality.areEqual(value2, "owner");
                                if (isOwner) {
                                    ownerCount++;
                                    if (ownerCount < 0) {
                                        Equality.throwIndexOverflow();
                                        throw null;
                                    }
                                }
                            }
                            boolean hasOtherOwner = ownerCount > 1;
                            if (!hasOtherOwner) {
                                Require.fail("Failed requirement.");
                                return;
                            }
                        }
                        roleTable.put(targetId, newRole);
                    } else {
                        String removalReason = JsonFieldReader.getString("reason", body);
                        String[] validReasonArray = {"removed", "lost", "left"};
                        Set validReasons = ArrayUtil.setOf(validReasonArray);
                        boolean reasonValid = validReasons.contains(removalReason);
                        if (!reasonValid) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        // a device may leave by itself; otherwise the owner removes,
                        // or a manager removes a member
                        boolean selfLeave = Equality.areEqual(removalReason, "left") && Equality.areEqual(deviceId, targetId);
                        if (!selfLeave && !senderRole.equals("owner")
                                && (!senderRole.equals("manager") || !Equality.areEqual(targetRoleStr, "member"))) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        // last-owner guard as above
                        boolean wasOwner = Equality.areEqual(targetRoleStr, "owner");
                        if (wasOwner) {
                            int ownerCount = 0;
                            Iterator ownerIter = roleTable.values().iterator();
                            while (ownerIter.hasNext()) {
                                String value3 = (String) ownerIter.next();
                                boolean isOwner = Equality.areEqual(value3, "owner");
                                if (isOwner) {
                                    ownerCount++;
                                    if (ownerCount < 0) {
                                        Equality.throwIndexOverflow();
                                        throw null;
                                    }
                                }
                            }
                            boolean hasOtherOwner = ownerCount > 1;
                            if (!hasOtherOwner) {
                                Require.fail("Failed requirement.");
                                return;
                            }
                        }
                        // Only the role entry is deleted and the member card stays; keysDirty
                        // records that the current epoch's keys still reach this device.
                        roleTable.remove(targetId);
                        keysDirty = true;
                    }
                    break;
                }
                if (!(Boolean) rule.invoke(deviceId, senderRole, eventType, body)) {
                    Require.fail("Failed requirement.");
                    return;
                }
                break;
            case 2117148957:
                if (eventType.equals("member.joined")) {
                    // Only owners and managers may admit a device, and the body must be exactly
                    // inviteId and device.
                    if (!privilegedRoles.contains(senderRole)) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String[] joinedAllowed = {"inviteId", "device"};
                    Set allowedJoined = ArrayUtil.setOf(joinedAllowed);
                    boolean fieldsMatch = Equality.areEqual(bodyMap.keySet(), allowedJoined);
                    if (!fieldsMatch) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String inviteId = JsonFieldReader.getString("inviteId", body);
                    LinkedHashMap inviteMap = invites;
                    // The joiner's DeviceKeys come from body.device, which also supplies the
                    // displayName stored for the joiner.
                    Object inviteRecord = JsonObjectsKt.getValue(inviteId, inviteMap);
                    PendingInvite pendingInvite = (PendingInvite) inviteRecord;
                    JsonElement deviceJson = (JsonElement) JsonObjectsKt.getValue("device", body);
                    JsonObject deviceObj = JsonElements.asObject(deviceJson);
                    DeviceKeys joiningKeys = TeamProtocol.deviceKeysOf(deviceObj);
                    String joinerId = joiningKeys.deviceId;
                    String redeemedBy = pendingInvite.deviceId;
                    // Refuses an invite that was already redeemed, an event time past expiresAt
                    // (an equal time is allowed), or a device that already has a member card,
                    // including one removed earlier.
                    if (redeemedBy != null || at > pendingInvite.expiresAt || memberCards.containsKey(joinerId)) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String inviteRole = pendingInvite.role;
                    boolean isManager = Equality.areEqual(inviteRole, "manager");
                    // a manager cannot grant manager
                    if (isManager && !senderRole.equals("owner")) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    memberCards.put(joinerId, joiningKeys);
                    String joinerName = JsonFieldReader.getString("displayName", deviceObj);
                    displayNames.put(joinerId, joinerName);
                    roles.put(joinerId, inviteRole);
                    // redeem marks the invite used (acceptedBy)
                    PendingInvite redeemed = new PendingInvite(pendingInvite.expiresAt, pendingInvite.author, inviteRole, joinerId);
                    invites.put(inviteId, redeemed);
                    break;
                }
                if (!(Boolean) rule.invoke(deviceId, senderRole, eventType, body)) {
                    Require.fail("Failed requirement.");
                    return;
                }
                break;
            default:
                // Any other type is valid only if the rule returns true; applyEvent changes none
                // of its own maps for it apart from the accept step below.
                if (!(Boolean) rule.invoke(deviceId, senderRole, eventType, body)) {
                    Require.fail("Failed requirement.");
                    return;
                }
                break;
        }
        // Accept: record the id and advance the author's head.
        seenIds.add(id);
        // The new head hash is the digest of the full signed canonical event, so a later prev also
        // commits to this event's signature.
        String hash = TeamProtocol.sha256Base64(canonicalBody);
        heads.put(deviceId, new ChainHead(seq, lamport, hash));
        maxLamport = Math.max(maxLamport, lamport);
    }

    /** Member keys of the devices that still hold a role. */
    public final LinkedHashMap activeMemberKeys() {
        // Keeps memberCards' insertion order and drops any device without a role entry.
        LinkedHashMap active = new LinkedHashMap();
        Iterator entries = memberCards.entrySet().iterator();
        while (true) {
            boolean hasNext = entries.hasNext();
            if (!hasNext) {
                break;
            }
            Object element = entries.next();
            Map.Entry entry = (Map.Entry) element;
            String key = (String) entry.getKey();
            boolean isMember = roles.containsKey(key);
            if (isMember) {
                active.put(entry.getKey(), entry.getValue());
            }
        }
        return active;
    }

    /**
     * Builds and signs the next event on the signer's chain.
     */
    public final JsonObject createSignedEvent(CollabIdentity signer, String type, JsonObject body,
            long at, String id) {
        // signer and id are null-checked through getClass(); type and body are not checked.
        signer.getClass();
        id.getClass();
        String author = signer.publicIdentity.id;
        ChainHead head = (ChainHead) heads.get(author);
        // Uses the same head that applyEvent will check, giving seq + 1 and the head hash as prev.
        // Nothing here updates heads, so a second call made before the first result is applied
        // gets the same seq and is then refused.
        long seq = head != null ? head.seq : 0L;
        JsonObjectBuilder builder = new JsonObjectBuilder();
        builder.put("v", JsonElements.of(1));
        JsonBuilders.putString(builder, "team", this.teamId);
        JsonBuilders.putString(builder, "id", id);
        JsonBuilders.putString(builder, "author", author);
        builder.put("seq", JsonElements.of(seq + 1L));
        // maxLamport + 1 always fits applyEvent's lamport window because maxLamport is at least
        // the author's last lamport; with maxLamport 41 the event gets 42.
        builder.put("lamport", JsonElements.of(maxLamport + 1L));
        // prev is the current head's hash, or null for the author's first event
        String prevHash = head != null ? head.hash : null;
        JsonBuilders.putString(builder, "prev", prevHash);
        builder.put("at", JsonElements.of(at));
        JsonBuilders.putString(builder, "type", type);
        builder.put("body", body);
        JsonObject unsigned = builder.build();
        // sign the canonical encoding of the event minus sig
        byte[] bytes = TeamKeyCodec.INSTANCE.canonicalBytes(unsigned);
        // applyEvent base64url-decodes this string, so events verify only if sign returns that
        // encoding.
        String sig = signer.sign(bytes);
        JsonPrimitive sigElement = JsonElements.ofNullable(sig);
        Map content = unsigned;
        boolean isEmpty = content.isEmpty();
        Map sigMap;
        // sig is added as the last key of a copy; the singletonMap branch applies only to an empty
        // object.
        if (isEmpty) {
            sigMap = Collections.singletonMap("sig", sigElement);
            sigMap.getClass();
        } else {
            LinkedHashMap plus = new LinkedHashMap(content);
            plus.put("sig", sigElement);
            sigMap = plus;
        }
        return new JsonObject(sigMap);
    }

}
