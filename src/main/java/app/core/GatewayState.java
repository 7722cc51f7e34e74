/*
 * Immutable snapshot of the gateway client's state: connection phase and presence, the selected
 * session, draft and messages, pending approvals, replay sequence numbers, errors and any received
 * share. New instances come from one of three places: the full constructor, the mask constructor
 * that fills in defaults, or copy, which rebuilds an instance with selected fields changed.
 * equals, hashCode and toString cover all twenty-four fields in the same order. Two snapshots with
 * equal values therefore compare and hash alike.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.List;

public final class GatewayState {
    public final GatewayPhase phase;
    public final String host;
    public final PresenceState presence;
    public final DecisionStatus activity;
    public final String configuration;
    public final int attachedDevices;
    public final String decidedBy;
    public final String gatewayError;
    public final ApprovalError failure;
    public final int failureStatus;
    /**
     * sessions, messages and approvals are stored exactly as passed in; the mask constructor
     * starts all three as EmptyList.INSTANCE.
     */
    public final List sessions;
    public final String sessionId;
    public final String draft;
    public final boolean sending;
    public final boolean sendUnconfirmed;
    public final boolean historyIncomplete;
    public final long lastAppliedSeq;
    public final long replayAfter;
    public final List messages;
    public final List<ApprovalRequest> approvals;
    public final boolean busy;
    public final boolean previousRegistrationUnconfirmed;
    public final ReceivedShare receivedShare;
    public final int receivedShareCount;

    // The selected session, as the reconnect job reads it.
    public final String getSessionKey() {
        return sessionId;
    }

    /**
     * Starting-state constructor in which each set bit of mask replaces an argument with a
     * default. Bit 1 picks NOT_CONFIGURED over CONNECTING, bit 2 nulls host, bit 4 picks OFFLINE
     * over CONNECTING and bit 256 nulls failure. Bit 1048576 forces busy false and bit 2097152
     * forces previousRegistrationUnconfirmed false. Every other field gets a fixed empty value:
     * IDLE, empty strings, zero counts and sequence numbers, empty lists and no share. Example:
     * mask 7 gives NOT_CONFIGURED, a null host and OFFLINE whatever host was passed.
     */
    public GatewayState(String host, ApprovalError failure, boolean busy, boolean previousRegistrationUnconfirmed, int mask) {
        this((mask & 1) != 0 ? GatewayPhase.NOT_CONFIGURED : GatewayPhase.CONNECTING, (mask & 2) != 0 ? null : host, (mask & 4) != 0 ? PresenceState.OFFLINE : PresenceState.CONNECTING, DecisionStatus.IDLE, "", 0, "", null, (mask & 256) != 0 ? null : failure, 0, EmptyList.INSTANCE, null, "", false, false, false, 0L, 0L, EmptyList.INSTANCE, EmptyList.INSTANCE, (1048576 & mask) != 0 ? false : busy, (mask & 2097152) != 0 ? false : previousRegistrationUnconfirmed, null, 0);
    }

    /**
     * Copies state with selected fields replaced. A set mask bit keeps the old field and a clear
     * bit takes the argument, so a null or zero passed under a clear bit is stored as given. Bits
     * follow field order, from 1 for phase up to 8388608 for receivedShareCount, skipping 2 and
     * 2097152. Example: mask 16777215 minus 8192 replaces only sending.
     */
    public static GatewayState copy(GatewayState state, GatewayPhase phase, PresenceState presence, DecisionStatus activity, String configuration, int attachedDevices, String decidedBy, String gatewayError, ApprovalError failure, int failureStatus, List sessions, String sessionId, String draft, boolean sending, boolean sendUnconfirmed, boolean historyIncomplete, long lastAppliedSeq, long replayAfter, List messages, List approvals, boolean busy, ReceivedShare receivedShare, int receivedShareCount, int mask) {
        GatewayPhase newPhase = (mask & 1) != 0 ? state.phase : phase;
        // host has no parameter and is always taken from state, as is
        // previousRegistrationUnconfirmed below, so copy can never change either of them.
        String newHost = state.host;
        PresenceState newPresence = (mask & 4) != 0 ? state.presence : presence;
        DecisionStatus newActivity = (mask & 8) != 0 ? state.activity : activity;
        String newConfiguration = (mask & 16) != 0 ? state.configuration : configuration;
        int newAttachedDevices = (mask & 32) != 0 ? state.attachedDevices : attachedDevices;
        String newDecidedBy = (mask & 64) != 0 ? state.decidedBy : decidedBy;
        String newGatewayError = (mask & 128) != 0 ? state.gatewayError : gatewayError;
        ApprovalError newFailure = (mask & 256) != 0 ? state.failure : failure;
        int newFailureStatus = (mask & 512) != 0 ? state.failureStatus : failureStatus;
        List newSessions = (mask & 1024) != 0 ? state.sessions : sessions;
        String newSessionId = (mask & 2048) != 0 ? state.sessionId : sessionId;
        String newDraft = (mask & 4096) != 0 ? state.draft : draft;
        boolean newSending = (mask & 8192) != 0 ? state.sending : sending;
        boolean newSendUnconfirmed = (mask & 16384) != 0 ? state.sendUnconfirmed : sendUnconfirmed;
        boolean newHistoryIncomplete = (mask & 32768) != 0 ? state.historyIncomplete : historyIncomplete;
        long newLastAppliedSeq = (mask & 65536) != 0 ? state.lastAppliedSeq : lastAppliedSeq;
        long newReplayAfter = (mask & 131072) != 0 ? state.replayAfter : replayAfter;
        List newMessages = (mask & 262144) != 0 ? state.messages : messages;
        List newApprovals = (mask & 524288) != 0 ? state.approvals : approvals;
        boolean newBusy = (mask & 1048576) != 0 ? state.busy : busy;
        boolean newPreviousRegistrationUnconfirmed = state.previousRegistrationUnconfirmed;
        ReceivedShare newReceivedShare = (mask & 4194304) != 0 ? state.receivedShare : receivedShare;
        int newReceivedShareCount = (mask & 8388608) != 0 ? state.receivedShareCount : receivedShareCount;
        return new GatewayState(newPhase, newHost, newPresence, newActivity, newConfiguration, newAttachedDevices, newDecidedBy, newGatewayError, newFailure, newFailureStatus, newSessions, newSessionId, newDraft, newSending, newSendUnconfirmed, newHistoryIncomplete, newLastAppliedSeq, newReplayAfter, newMessages, newApprovals, newBusy, newPreviousRegistrationUnconfirmed, newReceivedShare, newReceivedShareCount);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares field by field in declaration order and returns at the first mismatch. Enums
        // and failure are compared by reference; strings, lists and receivedShare go through
        // Equality.equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GatewayState)) {
            return false;
        }
        GatewayState gatewayState = (GatewayState) obj;
        if (this.phase != gatewayState.phase) {
            return false;
        }
        if (!Equality.equal(this.host, gatewayState.host)) {
            return false;
        }
        if (this.presence != gatewayState.presence) {
            return false;
        }
        if (this.activity != gatewayState.activity) {
            return false;
        }
        if (!Equality.equal(this.configuration, gatewayState.configuration)) {
            return false;
        }
        if (this.attachedDevices != gatewayState.attachedDevices) {
            return false;
        }
        if (!Equality.equal(this.decidedBy, gatewayState.decidedBy)) {
            return false;
        }
        if (!Equality.equal(this.gatewayError, gatewayState.gatewayError)) {
            return false;
        }
        if (this.failure != gatewayState.failure) {
            return false;
        }
        if (this.failureStatus != gatewayState.failureStatus) {
            return false;
        }
        if (!Equality.equal(this.sessions, gatewayState.sessions)) {
            return false;
        }
        if (!Equality.equal(this.sessionId, gatewayState.sessionId)) {
            return false;
        }
        if (!Equality.equal(this.draft, gatewayState.draft)) {
            return false;
        }
        if (this.sending != gatewayState.sending) {
            return false;
        }
        if (this.sendUnconfirmed != gatewayState.sendUnconfirmed) {
            return false;
        }
        if (this.historyIncomplete != gatewayState.historyIncomplete) {
            return false;
        }
        if (this.lastAppliedSeq != gatewayState.lastAppliedSeq) {
            return false;
        }
        if (this.replayAfter != gatewayState.replayAfter) {
            return false;
        }
        if (!Equality.equal(this.messages, gatewayState.messages)) {
            return false;
        }
        if (!Equality.equal(this.approvals, gatewayState.approvals)) {
            return false;
        }
        if (this.busy != gatewayState.busy) {
            return false;
        }
        if (this.previousRegistrationUnconfirmed != gatewayState.previousRegistrationUnconfirmed) {
            return false;
        }
        if (!Equality.equal(this.receivedShare, gatewayState.receivedShare)) {
            return false;
        }
        return this.receivedShareCount == gatewayState.receivedShareCount;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the same fields, in the same order as equals, so
        // equal states hash equally. Only host, gatewayError, failure, sessionId and receivedShare
        // are null-checked, each contributing 0. phase, presence and activity are dereferenced
        // directly, so a null in any of them throws NullPointerException.
        int val = this.phase.hashCode() * 31;
        String hostValue = this.host;
        int val2 = (val + (hostValue == null ? 0 : hostValue.hashCode())) * 31;
        int val3 = (this.presence.hashCode() + val2) * 31;
        int combineString = HashUtils.combineString((this.activity.hashCode() + val3) * 31, this.configuration, 31);
        int combineString2 = HashUtils.combineString(HashUtils.combineInt(this.attachedDevices, combineString, 31), this.decidedBy, 31);
        String errorValue = this.gatewayError;
        int val4 = (combineString2 + (errorValue == null ? 0 : errorValue.hashCode())) * 31;
        ApprovalError approvalError = this.failure;
        int combineList = HashUtils.combineList(HashUtils.combineInt(this.failureStatus, (val4 + (approvalError == null ? 0 : approvalError.hashCode())) * 31, 31), 31, this.sessions);
        String sessionValue = this.sessionId;
        int val5 = (combineList + (sessionValue == null ? 0 : sessionValue.hashCode())) * 31;
        int combineString3 = HashUtils.combineString(val5, this.draft, 31);
        int combineBoolean = HashUtils.combineBoolean(this.sending, combineString3, 31);
        int combineBoolean2 = HashUtils.combineBoolean(this.sendUnconfirmed, combineBoolean, 31);
        int combineList2 = HashUtils.combineList(HashUtils.combineList(HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineBoolean(this.historyIncomplete, combineBoolean2, 31), 31, this.lastAppliedSeq), 31, this.replayAfter), 31, this.messages), 31, this.approvals);
        int combineBoolean3 = HashUtils.combineBoolean(this.busy, combineList2, 31);
        int combineBoolean4 = HashUtils.combineBoolean(this.previousRegistrationUnconfirmed, combineBoolean3, 31);
        ReceivedShare receivedShare = this.receivedShare;
        // receivedShareCount is added last without a further multiply, which closes the chain.
        return Integer.hashCode(this.receivedShareCount) + ((combineBoolean4 + (receivedShare != null ? receivedShare.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The output labels the session field sessionID, which differs from the field name
        // sessionId.
        StringBuilder sb = new StringBuilder("GatewayState(phase=");
        sb.append(this.phase);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(", presence=");
        sb.append(this.presence);
        sb.append(", activity=");
        sb.append(this.activity);
        sb.append(", configuration=");
        sb.append(this.configuration);
        sb.append(", attachedDevices=");
        sb.append(this.attachedDevices);
        sb.append(", decidedBy=");
        // The decidedBy value, the gatewayError label and value, and the failure label are passed
        // to ComposerUtil.appendFields in the same order as the direct appends around them.
        ComposerUtil.appendFields(sb, this.decidedBy, ", gatewayError=", this.gatewayError, ", failure=");
        sb.append(this.failure);
        sb.append(", failureStatus=");
        sb.append(this.failureStatus);
        sb.append(", sessions=");
        sb.append(this.sessions);
        sb.append(", sessionID=");
        sb.append(this.sessionId);
        sb.append(", draft=");
        sb.append(this.draft);
        sb.append(", sending=");
        sb.append(this.sending);
        sb.append(", sendUnconfirmed=");
        sb.append(this.sendUnconfirmed);
        sb.append(", historyIncomplete=");
        sb.append(this.historyIncomplete);
        sb.append(", lastAppliedSeq=");
        sb.append(this.lastAppliedSeq);
        sb.append(", replayAfter=");
        sb.append(this.replayAfter);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(", approvals=");
        sb.append(this.approvals);
        sb.append(", busy=");
        sb.append(this.busy);
        sb.append(", previousRegistrationUnconfirmed=");
        sb.append(this.previousRegistrationUnconfirmed);
        sb.append(", receivedShare=");
        sb.append(this.receivedShare);
        sb.append(", receivedShareCount=");
        sb.append(this.receivedShareCount);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Full constructor that stores every value as given, with no null checks and no copies of the
     * lists.
     */
    public GatewayState(GatewayPhase phase, String host, PresenceState presence, DecisionStatus activity, String configuration, int attachedDevices, String decidedBy, String gatewayError, ApprovalError failure, int failureStatus, List sessions, String sessionId, String draft, boolean sending, boolean sendUnconfirmed, boolean historyIncomplete, long lastAppliedSeq, long replayAfter, List messages, List approvals, boolean busy, boolean previousRegistrationUnconfirmed, ReceivedShare receivedShare, int receivedShareCount) {
        this.phase = phase;
        this.host = host;
        this.presence = presence;
        this.activity = activity;
        this.configuration = configuration;
        this.attachedDevices = attachedDevices;
        this.decidedBy = decidedBy;
        this.gatewayError = gatewayError;
        this.failure = failure;
        this.failureStatus = failureStatus;
        this.sessions = sessions;
        this.sessionId = sessionId;
        this.draft = draft;
        this.sending = sending;
        this.sendUnconfirmed = sendUnconfirmed;
        this.historyIncomplete = historyIncomplete;
        this.lastAppliedSeq = lastAppliedSeq;
        this.replayAfter = replayAfter;
        this.messages = messages;
        this.approvals = approvals;
        this.busy = busy;
        this.previousRegistrationUnconfirmed = previousRegistrationUnconfirmed;
        this.receivedShare = receivedShare;
        this.receivedShareCount = receivedShareCount;
    }
}
