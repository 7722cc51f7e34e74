/*
 * Holds one remote command as a record with twenty-five fields, and checks it against a
 * CommandSnapshot before anything acts on it. The constructor rejects null for id, action,
 * workspaceId, threadId, decisionId, digest, state and error through getClass calls, and stores
 * the other references as given. matches compares identity fields directly, reads turnId,
 * decision, answers, model and roleId out of the snapshot's params, and compares attachment rules
 * pair by pair; every check must pass for a true result. equals, hashCode and toString cover every
 * field.
 */
package app.core;

import kotlin.Pair;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class RemoteCommand {
    public final String id;
    public final String deviceId;
    public final CommandAction action;
    public final String workspaceId;
    public final String prompt;
    public final String threadId;
    public final String turnId;
    public final String decisionId;
    public final String digest;
    public final String decision;
    /**
     * Compared as a whole in matches against the snapshot's answers object, after each JSON value
     * there is reduced to its primitive content.
     */
    public final Map answers;
    public final CommandState state;
    public final long createdAt;
    public final long expiresAt;
    /**
     * Nullable and boxed; hashCode counts null as 0.
     */
    public final Long dispatchedAt;
    public final CommandResult result;
    public final String error;
    public final String model;
    public final String executor;
    public final String forgeSquad;
    public final String botPersonaId;
    public final Boolean botWebSearch;
    public final Boolean botToolsEnabled;
    public final String roleId;
    public final List attachments;

    /**
     * The bare getClass calls are null checks: a null in any of those eight arguments throws
     * NullPointerException before any field is assigned.
     */
    public RemoteCommand(String id, String deviceId, CommandAction action, String workspaceId, String prompt, String threadId, String turnId, String decisionId, String digest, String decision, Map answers, CommandState state, long createdAt, long expiresAt, Long dispatchedAt, CommandResult result, String error, String model, String executor, String forgeSquad, String botPersonaId, Boolean botWebSearch, Boolean botToolsEnabled, String roleId, List attachments) {
        id.getClass();
        action.getClass();
        workspaceId.getClass();
        threadId.getClass();
        decisionId.getClass();
        digest.getClass();
        state.getClass();
        error.getClass();
        this.id = id;
        this.deviceId = deviceId;
        this.action = action;
        this.workspaceId = workspaceId;
        this.prompt = prompt;
        this.threadId = threadId;
        this.turnId = turnId;
        this.decisionId = decisionId;
        this.digest = digest;
        this.decision = decision;
        this.answers = answers;
        this.state = state;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.dispatchedAt = dispatchedAt;
        this.result = result;
        this.error = error;
        this.model = model;
        this.executor = executor;
        this.forgeSquad = forgeSquad;
        this.botPersonaId = botPersonaId;
        this.botWebSearch = botWebSearch;
        this.botToolsEnabled = botToolsEnabled;
        this.roleId = roleId;
        this.attachments = attachments;
    }

    /**
     * True only when every compared field agrees. requestDeviceId is checked against this
     * command's deviceId, not against a snapshot field, so one snapshot can match for one device
     * and fail for another.
     */
    public final boolean matches(CommandSnapshot commandSnapshot, String requestDeviceId) {
        boolean attachmentsMatch;
        commandSnapshot.getClass();
        requestDeviceId.getClass();
        // An empty list on this command matches any snapshot attachments, so zero rules here
        // against three in the snapshot still passes. Otherwise the counts must be equal and each
        // pair is compared in turn.
        List<ApprovalRule> list = this.attachments;
        if (list.isEmpty()) {
            attachmentsMatch = true;
        } else if (list.size() != commandSnapshot.attachments().size()) {
            attachmentsMatch = false;
        } else {
            // The sizes are equal here, so zip pairs every element by position; the same rules in
            // a different order fail.
            ArrayList pairs = CollectionUtils.zip(list, commandSnapshot.attachments());
            if (pairs.isEmpty()) {
                attachmentsMatch = true;
            } else {
                attachmentsMatch = true;
                Iterator it = pairs.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    ApprovalRule approvalRule = (ApprovalRule) pair.getFirst();
                    ApprovalRule approvalRule2 = (ApprovalRule) pair.getSecond();
                    // Each pair must agree on id, name and kind before its digest is looked at,
                    // and the first mismatch ends the loop with false.
                    if (!Equality.areEqual(approvalRule.id, approvalRule2.id) || !Equality.areEqual(approvalRule.name, approvalRule2.name) || approvalRule.kind != approvalRule2.kind) {
                        attachmentsMatch = false;
                        break;
                    }
                    // The digest must match exactly.
                    String expectedDigest = approvalRule.digest;
                    if (!Equality.areEqual(expectedDigest, approvalRule2.digest)) {
                        attachmentsMatch = false;
                        break;
                    }
                }
            }
        }
        // The identity fields are checked first. attachmentsMatch was computed above but only
        // counts at the innermost test.
        if (Equality.areEqual(this.id, commandSnapshot.id) && this.deviceId.equals(requestDeviceId) && this.action == commandSnapshot.action && Equality.areEqual(this.workspaceId, commandSnapshot.workspaceId) && Equality.areEqual(this.threadId, commandSnapshot.threadId) && Equality.areEqual(this.decisionId, commandSnapshot.decisionId) && Equality.areEqual(this.digest, commandSnapshot.digest)) {
            // A turnId missing from params is compared as the empty string, so a command whose
            // turnId is the empty string matches a snapshot that has none.
            String snapshotTurnId = ColorUtils.getString("turnId", commandSnapshot.params());
            if (this.turnId.equals(snapshotTurnId == null ? "" : snapshotTurnId) && this.prompt.equals(commandSnapshot.prompt())) {
                String snapshotDecision = ColorUtils.getString("decision", commandSnapshot.params());
                // Like turnId, a decision missing from params is compared as the empty string.
                if (this.decision.equals(snapshotDecision == null ? "" : snapshotDecision)) {
                    // Only a JsonObject under "answers" is used; any other value or no entry
                    // leaves snapshotAnswers null, and it is then compared as an empty map.
                    Object answersValue = commandSnapshot.params().get("answers");
                    JsonObject answersObject = answersValue instanceof JsonObject ? (JsonObject) answersValue : null;
                    Map snapshotAnswers = null;
                    if (answersObject != null) {
                        Map content = answersObject;
                        // The LinkedHashMap is sized from the entry count and keeps the JSON key
                        // order. Order does not affect the map equality below, though.
                        snapshotAnswers = new LinkedHashMap<>(MapUtils.mapCapacity(content.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) content.entrySet()) {
                            snapshotAnswers.put(entry.getKey(), JsonValues.asPrimitive((JsonElement) entry.getValue()).getContent());
                        }
                    }
                    if (this.answers.equals(snapshotAnswers == null ? EmptyMap.INSTANCE : snapshotAnswers)) {
                        // model comes from params, while executor, forgeSquad and the three bot
                        // settings come from the snapshot's own accessors.
                        if (Equality.areEqual(this.model, ColorUtils.getString("model", commandSnapshot.params())) && Equality.areEqual(this.executor, commandSnapshot.executor()) && Equality.areEqual(this.forgeSquad, commandSnapshot.forgeSquad()) && Equality.areEqual(this.botPersonaId, commandSnapshot.botPersonaId()) && Equality.areEqual(this.botWebSearch, commandSnapshot.botWebSearch()) && Equality.areEqual(this.botToolsEnabled, commandSnapshot.botToolsEnabled())) {
                            // roleId also comes from params; attachmentsMatch decides the result
                            // only after every other field has passed.
                            if (Equality.areEqual(this.roleId, ColorUtils.getString("roleId", commandSnapshot.params())) && attachmentsMatch) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares all twenty-five fields, including state, createdAt, expiresAt, dispatchedAt, result
     * and error, which matches ignores. Two records can therefore both match the same snapshot yet
     * be unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteCommand)) {
            return false;
        }
        RemoteCommand remoteCommand = (RemoteCommand) obj;
        return Equality.areEqual(this.id, remoteCommand.id) && this.deviceId.equals(remoteCommand.deviceId) && this.action == remoteCommand.action && Equality.areEqual(this.workspaceId, remoteCommand.workspaceId) && this.prompt.equals(remoteCommand.prompt) && Equality.areEqual(this.threadId, remoteCommand.threadId) && this.turnId.equals(remoteCommand.turnId) && Equality.areEqual(this.decisionId, remoteCommand.decisionId) && Equality.areEqual(this.digest, remoteCommand.digest) && this.decision.equals(remoteCommand.decision) && this.answers.equals(remoteCommand.answers) && this.state == remoteCommand.state && this.createdAt == remoteCommand.createdAt && this.expiresAt == remoteCommand.expiresAt && Equality.areEqual(this.dispatchedAt, remoteCommand.dispatchedAt) && this.result.equals(remoteCommand.result) && Equality.areEqual(this.error, remoteCommand.error) && Equality.areEqual(this.model, remoteCommand.model) && Equality.areEqual(this.executor, remoteCommand.executor) && Equality.areEqual(this.forgeSquad, remoteCommand.forgeSquad) && Equality.areEqual(this.botPersonaId, remoteCommand.botPersonaId) && Equality.areEqual(this.botWebSearch, remoteCommand.botWebSearch) && Equality.areEqual(this.botToolsEnabled, remoteCommand.botToolsEnabled) && Equality.areEqual(this.roleId, remoteCommand.roleId) && this.attachments.equals(remoteCommand.attachments);
    }

    /**
     * Folds in the same fields as equals, in the same order, with multiplier 31, and counts null
     * nullable fields as 0. A field added to equals must be added here too.
     */
    @Override
    public final int hashCode() {
        int hash = ComposerUtil.hashField(this.id.hashCode() * 31, this.deviceId, 31);
        hash = ComposerUtil.hashField(ComposerUtil.hashField(ComposerUtil.hashField(ComposerUtil.hashField(ComposerUtil.hashField(ComposerUtil.hashField(ComposerUtil.hashField((this.action.hashCode() + hash) * 31, this.workspaceId, 31), this.prompt, 31), this.threadId, 31), this.turnId, 31), this.decisionId, 31), this.digest, 31), this.decision, 31);
        hash = (this.answers.hashCode() + hash) * 31;
        hash = ComposerUtil.hashLong(ComposerUtil.hashLong((this.state.hashCode() + hash) * 31, 31, this.createdAt), 31, this.expiresAt);
        Long dispatched = this.dispatchedAt;
        hash = (hash + (dispatched == null ? 0 : dispatched.hashCode())) * 31;
        hash = ComposerUtil.hashField((this.result.hashCode() + hash) * 31, this.error, 31);
        String model = this.model;
        hash = (hash + (model == null ? 0 : model.hashCode())) * 31;
        String executor = this.executor;
        hash = (hash + (executor == null ? 0 : executor.hashCode())) * 31;
        String forgeSquad = this.forgeSquad;
        hash = (hash + (forgeSquad == null ? 0 : forgeSquad.hashCode())) * 31;
        String botPersonaId = this.botPersonaId;
        hash = (hash + (botPersonaId == null ? 0 : botPersonaId.hashCode())) * 31;
        Boolean botWebSearch = this.botWebSearch;
        hash = (hash + (botWebSearch == null ? 0 : botWebSearch.hashCode())) * 31;
        Boolean botToolsEnabled = this.botToolsEnabled;
        hash = (hash + (botToolsEnabled == null ? 0 : botToolsEnabled.hashCode())) * 31;
        String roleId = this.roleId;
        hash = (hash + (roleId == null ? 0 : roleId.hashCode())) * 31;
        return this.attachments.hashCode() + hash;
    }

    /**
     * Prints every field, including the full prompt and answers.
     */
    @Override
    public final String toString() {
        return "RemoteCommand(id=" + this.id + ", deviceID=" + this.deviceId + ", action=" + this.action + ", workspaceID=" + this.workspaceId + ", prompt=" + this.prompt + ", threadID=" + this.threadId + ", turnID=" + this.turnId + ", decisionID=" + this.decisionId + ", digest=" + this.digest + ", decision=" + this.decision + ", answers=" + this.answers + ", state=" + this.state + ", createdAt=" + this.createdAt + ", expiresAt=" + this.expiresAt + ", dispatchedAt=" + this.dispatchedAt + ", result=" + this.result + ", error=" + this.error + ", model=" + this.model + ", executor=" + this.executor + ", forgeSquad=" + this.forgeSquad + ", botPersonaId=" + this.botPersonaId + ", botWebSearch=" + this.botWebSearch + ", botToolsEnabled=" + this.botToolsEnabled + ", roleId=" + this.roleId + ", attachments=" + this.attachments + ")";
    }
}
