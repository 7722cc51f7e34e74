/*
 * Validates a collaborative operation, builds the JSON descriptor for it and the challenge object
 * each holder device should receive, and checks a server reply by rebuilding those objects locally
 * and requiring exact equality. The constructor fixes the filter, the holder device list and the
 * verifier. Both builders read only that state and their arguments, so parseChallenges can compare
 * whole objects. A successful parse yields the holder challenges in holderDeviceIds order,
 * followed by the top-level challenge. Any mismatch aborts through Require.throwIllegalArgument.
 */
package app.core;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Builds the operation descriptor and the per-device challenge objects, and
 * checks a server response against them.
 */
public final class ChallengeRequest {

    public final TaskFilter filter;
    public final CollabOp operation;
    public final String origin;
    public final String accountId;
    public final String verifierDeviceId;
    /**
     * Built from the filter's own device and then the operation holder, in that order, through
     * CollectionUtils.distinct. parseChallenges pairs the i-th server subject with the i-th entry,
     * so the subjects must follow this order.
     */
    public final List holderDeviceIds;
    // The operation and the holder devices under the names the session token service reads.
    public final CollabOp op;
    public final List allowedHosts;

    public ChallengeRequest(CollabOp operation,
                            String origin,
                            String accountId,
                            String verifierDeviceId) {
        TaskFilter team;
        this.operation = operation;
        this.origin = origin;
        this.accountId = accountId;
        this.verifierDeviceId = verifierDeviceId;
        // operation.owner must be a TaskFilter; any other type throws ClassCastException before
        // any validation runs.
        team = (TaskFilter) this.operation.owner;
        this.filter = team;
        List holders = Equality.asList(new String[]{
                this.filter.request.designated,
                (String) this.operation.label});
        this.holderDeviceIds = CollectionUtils.distinct(holders);
        this.op = operation;
        this.allowedHosts = this.holderDeviceIds;

        // The origin must be trimmed https, the account id a short token, the filter
        // active, every holder device allowed and the verifier one of the known devices.
        if (!(Equality.areEqual(CollabUtilsKt.trim(origin).toString(), origin)
                && StringUtils.startsWith(origin, "https://", false)
                && Pattern.compile("[A-Za-z0-9_-]{1,128}").matcher(accountId).matches()
                && this.filter.enabled
                && !this.filter.strict
                && (this.holderDeviceIds.isEmpty() || this.holderDeviceIds.stream().allMatch(it -> team.allowedKeys.contains(it)))
                && ArrayUtil.setOf(new String[]{
                        this.filter.request.assigner,
                        this.filter.request.designated,
                        (String) this.operation.label
                }).contains(verifierDeviceId))) {
            // Reached when any check fails. For example, accountId "team_1-A" passes the pattern,
            // while an empty id or one of 129 characters fails it, as does an origin with
            // surrounding whitespace or one starting with plain http.
            Require.throwIllegalArgument("Failed requirement.");
            throw null;
        }
    }

    /**
     * Produces the object the server must echo as "operation": op, the payload's "action" entry,
     * the four context values, account, holder, a one-element audience holding the verifier, and
     * the deadline. parseChallenges rebuilds it with the server's deadlineMs, so any change to
     * keys or values here changes what an accepted reply must contain.
     */
    public final JsonObject buildRequest(long deadline) {
        final JsonObjectBuilder builder = new JsonObjectBuilder();
        JsonBuilders.put(builder, "op", (String) this.operation.id);
        builder.put("action", (JsonElement) JsonObjectsKt.getValue("action", (JsonObject) this.operation.client));
        JsonBuilders.put(builder, "team", this.filter.request.team);
        JsonBuilders.put(builder, "task", this.filter.request.task);
        JsonBuilders.put(builder, "assignment", this.filter.request.generation);
        JsonBuilders.put(builder, "person", this.filter.request.person);
        JsonBuilders.put(builder, "accountId", this.accountId);
        JsonBuilders.put(builder, "holder", (String) this.operation.label);
        builder.put(
                "audience",
                CanonicalJson.toArray(Equality.singletonList(this.verifierDeviceId)));
        builder.put("deadlineMs", JsonElements.of(deadline));
        return builder.build();
    }

    public final JsonObject buildDeviceChallenge(long createdAt, String deviceId,
                                                 String challenge) {
        // Both arguments are null-checked through getClass, so a null throws NullPointerException
        // before anything is built. The signing and box keys are looked up in
        // filter.request.devices by deviceId.
        deviceId.getClass();
        challenge.getClass();
        final JsonObjectBuilder builder = new JsonObjectBuilder();
        DeviceKeys deviceKeys = (DeviceKeys) JsonObjectsKt.getValue(deviceId, this.filter.request.devices);
        JsonBuilders.put(builder, "origin", this.origin);
        JsonBuilders.put(builder, "accountId", this.accountId);
        JsonBuilders.put(builder, "deviceId", deviceId);
        JsonBuilders.put(builder, "signingKey", deviceKeys.signingKey);
        JsonBuilders.put(builder, "boxKey", deviceKeys.boxKey);
        JsonBuilders.put(builder, "team", this.filter.request.team);
        builder.put(
                "audience",
                CanonicalJson.toArray(Equality.singletonList(this.verifierDeviceId)));
        JsonBuilders.put(builder, "verifierDeviceId", this.verifierDeviceId);
        JsonBuilders.put(builder, "challenge", challenge);
        builder.put("createdMs", JsonElements.of(createdAt));
        return builder.build();
    }

    /**
     * Steps run in order: exact top-level keys, operation and time window, each subject, then
     * uniqueness and format of every challenge. The first failing step aborts the parse.
     */
    public final ArrayList parseChallenges(JsonObject json, long now) {
        json.getClass();
        JsonFieldParser.requireExactKeys(
                json,
                ArrayUtil.setOf(new String[]{
                        "operation",
                        "createdMs",
                        "expiresMs",
                        "challenge",
                        "subjects"
                }),
                EmptyLists.INSTANCE);
        final JsonObject operation =
                JsonElements.asObject((JsonElement) JsonObjectsKt.getValue("operation", json));
        // The deadline is read from the server's own operation object and fed back into
        // buildRequest. The equality check below therefore verifies every other field while taking
        // the echoed deadline as given.
        long deadline = JsonFieldParser.getLongField("deadlineMs", operation);
        long createdMs = JsonFieldParser.getLongField("createdMs", json);
        long expiresMs = JsonFieldParser.getLongField("expiresMs", json);
        final JsonObject descriptor = this.buildRequest(deadline);
        // Window example: createdMs 1000 with deadline 50000 caps expiresMs at 50000, while
        // deadline 100000 caps it at 61000. now must lie in [createdMs, expiresMs), so a reply
        // created after now is rejected, and so is one checked once now reaches expiresMs.
        if (!(Equality.areEqual(operation, descriptor)
                && createdMs <= now
                && now < expiresMs
                && expiresMs <= Math.min(deadline, 60000L + createdMs))) {
            Require.throwIllegalArgument("Failed requirement.");
            return null;
        }
        final JsonArray subjects =
                JsonElements.asArray((JsonElement) JsonObjectsKt.getValue("subjects", json));
        final List subjectList = subjects;
        final List holders = this.holderDeviceIds;
        // There must be one subject per holder device; an extra or missing subject fails here
        // before any content is compared.
        if (subjectList.size() != holders.size()) {
            Require.throwIllegalArgument("Failed requirement.");
            return null;
        }
        // Each subject must be exactly the challenge object expected for its holder device.
        final ArrayList subjectChallenges = new ArrayList(Iterables.sizeOrDefault(subjects, 10));
        int index = 0;
        for (Object item : subjectList) {
            JsonElement subject = (JsonElement) item;
            // The challenge is read from the subject itself and inserted into the expected object.
            // The comparison therefore checks every other field, including createdMs and the
            // device keys, while accepting that value, which is then collected.
            String challenge = JsonFieldParser.getStringField("challenge", JsonElements.asObject(subject));
            if (!subject.equals(this.buildDeviceChallenge(createdMs, (String) holders.get(index), challenge))) {
                Require.throwIllegalArgument("Failed requirement.");
                return null;
            }
            subjectChallenges.add(challenge);
            index++;
        }
        // The top-level challenge is appended last. Comparing the distinct form with the list
        // itself rejects any repeat, such as the top-level value reused by a subject.
        final ArrayList challenges =
                CollectionUtils.plus(subjectChallenges, JsonFieldParser.getStringField("challenge", json));
        if (!CollectionUtils.distinct(challenges).equals(challenges)) {
            Require.throwIllegalArgument("Failed requirement.");
            return null;
        }
        // Every challenge must be 32 URL-safe Base64 characters that re-encode to
        // themselves and decode to exactly 24 bytes.
        for (Object item : challenges) {
            String challengeVal = (String) item;
            if (challengeVal.length() != 32) {
                Require.throwIllegalArgument("Failed requirement.");
                return null;
            }
            // Base64.getUrlDecoder throws IllegalArgumentException for characters outside the
            // URL-safe alphabet, so such input fails here rather than in the checks below.
            byte[] decoded = Base64.getUrlDecoder().decode(challengeVal);
            if (!TeamKeyCodec.base64UrlEncode(decoded).equals(challengeVal)
                    || decoded.length != 24) {
                Require.throwIllegalArgument("Failed requirement.");
                return null;
            }
        }
        return challenges;
    }
}
