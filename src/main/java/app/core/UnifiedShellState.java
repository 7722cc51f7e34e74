/*
 * Immutable snapshot of the whole shell screen state: the active target, execution and reasoning
 * choices, several lists and maps, drafts and counters. Updates are made by building a new
 * instance, normally through copyWith$default, which copies every field not being replaced.
 * equals, hashCode and toString cover all twenty-one fields, so two snapshots with equal content
 * compare equal and hash alike.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UnifiedShellState {
    /**
     * Compared with Equality.areEqual rather than by identity, unlike the enum-typed fields below.
     */
    public final ConnectionTarget activeTarget;
    public final FeatureType activeCollabSection;

    public final Map approvalGrants;
    public final int cloudComposerOpenVersion;
    public final String desktopDraft;
    public final RelayInfo disclosure;

    public final List gates;
    public final ModelList modelsCatalog;
    public final Map hostDrafts;
    public final List knowledgeDocs;
    public final String relayTransport;
    public final ReasoningEffort reasoningEffort;
    public final String remoteDraft;
    public final List teamSpend;
    public final List todoProposals;

    public final VoiceMeeting voiceMeeting;
    public final ExecutionTarget executionTarget;
    /**
     * The only value the single-argument constructor takes from its caller; copyWith$default
     * cannot replace it.
     */
    public final List enrolledDeviceIds;
    public final List pendingShares;
    public final int offlineShareCount;
    public final boolean requestedHome;

    /**
     * Stores every argument as given, with no copying or null checks, so the caller's lists and
     * maps become this snapshot's fields.
     */
    public UnifiedShellState(ConnectionTarget shellTarget, ExecutionTarget execution, ReasoningEffort effort, FeatureType signInMethod, List list, List list2, List list3, List list4, Map map, VoiceMeeting meeting, ModelList modelList, RelayInfo relayInfo, String str, List list6, List list7, int i, boolean z, String str2, Map map2, String str3, int i2) {
        this.activeTarget = shellTarget;
        this.executionTarget = execution;
        this.reasoningEffort = effort;
        this.activeCollabSection = signInMethod;
        this.gates = list;
        this.todoProposals = list2;
        this.knowledgeDocs = list3;
        this.teamSpend = list4;
        this.approvalGrants = map;
        this.voiceMeeting = meeting;
        this.modelsCatalog = modelList;
        this.disclosure = relayInfo;
        this.relayTransport = str;
        this.enrolledDeviceIds = list6;
        this.pendingShares = list7;
        this.offlineShareCount = i;
        this.requestedHome = z;
        this.desktopDraft = str2;
        this.hostDrafts = map2;
        this.remoteDraft = str3;
        this.cloudComposerOpenVersion = i2;
    }

    /**
     * Initial state: every list and map starts empty, the drafts start as empty strings, the
     * counter and version start at zero, and requestedHome is false. The only caller-supplied
     * value is the enrolled device id list. The disclosure carries a zero-retention relay mode
     * with its description text and a true flag, and relayTransport starts as "team-relay".
     */
    public UnifiedShellState(List list) {
        this(CloudDirectMode.INSTANCE, ExecutionTarget.CLOUD_INSTANT, ReasoningEffort.STANDARD, FeatureType.BOT_CENTER, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE, (Map) EmptyMap.INSTANCE, new VoiceMeeting(), ModelParser.defaultCatalog(), new RelayInfo(RetentionMode.ZERO_RETENTION, null, "Zero-Retention E2EE — blind relay cannot inspect plaintext payloads.", true), "team-relay", list, (List) EmptyList.INSTANCE, 0, false, "", (Map) EmptyMap.INSTANCE, "", 0);
    }

    // Bits of i3 select which values are taken over from unifiedShellState.
    public static UnifiedShellState copyWith$default(UnifiedShellState unifiedShellState, ConnectionTarget shellTarget, ExecutionTarget execution, ReasoningEffort effort, FeatureType signInMethod, ArrayList list, ArrayList list2, ArrayList list3, Map map, ModelList modelList, RelayInfo relayInfo, String str, List list5, int i, boolean z, String str2, int i2, int i3) {
        // A set bit keeps the source field and ignores the argument; a clear bit uses the argument
        // as given, even null. For example, i3 = 1 | 4 = 5 keeps activeTarget and reasoningEffort
        // from the source and takes every other parameter from the call.
        if ((i3 & 1) != 0) {
            shellTarget = unifiedShellState.activeTarget;
        }
        if ((i3 & 2) != 0) {
            execution = unifiedShellState.executionTarget;
        }
        if ((i3 & 4) != 0) {
            effort = unifiedShellState.reasoningEffort;
        }
        if ((i3 & 8) != 0) {
            signInMethod = unifiedShellState.activeCollabSection;
        }
        List gates = (i3 & 16) != 0 ? unifiedShellState.gates : list;
        List todoProposals = (i3 & 32) != 0 ? unifiedShellState.todoProposals : list2;
        List knowledgeDocs = (i3 & 64) != 0 ? unifiedShellState.knowledgeDocs : list3;
        if ((i3 & 256) != 0) {
            map = unifiedShellState.approvalGrants;
        }
        if ((i3 & 1024) != 0) {
            modelList = unifiedShellState.modelsCatalog;
        }
        if ((i3 & 2048) != 0) {
            relayInfo = unifiedShellState.disclosure;
        }
        if ((i3 & 4096) != 0) {
            str = unifiedShellState.relayTransport;
        }
        if ((i3 & 16384) != 0) {
            list5 = unifiedShellState.pendingShares;
        }
        if ((i3 & 32768) != 0) {
            i = unifiedShellState.offlineShareCount;
        }
        if ((i3 & 65536) != 0) {
            z = unifiedShellState.requestedHome;
        }
        if ((i3 & 131072) != 0) {
            str2 = unifiedShellState.desktopDraft;
        }
        if ((i3 & 1048576) != 0) {
            i2 = unifiedShellState.cloudComposerOpenVersion;
        }
        // teamSpend, voiceMeeting, enrolledDeviceIds, hostDrafts and remoteDraft have no
        // parameter, so their bits 128, 512, 8192, 262144 and 524288 are never tested and those
        // fields always come from the source.
        return new UnifiedShellState(shellTarget, execution, effort, signInMethod, gates, todoProposals, knowledgeDocs, unifiedShellState.teamSpend, map, unifiedShellState.voiceMeeting, modelList, relayInfo, str, unifiedShellState.enrolledDeviceIds, list5, i, z, str2, unifiedShellState.hostDrafts, unifiedShellState.remoteDraft, i2);
    }

    // The callers' other names for copyWith$default.
    public static UnifiedShellState copyWith(UnifiedShellState unifiedShellState, ConnectionTarget shellTarget, ExecutionTarget execution, ReasoningEffort effort, FeatureType signInMethod, ArrayList list, ArrayList list2, ArrayList list3, Map map, ModelList modelList, RelayInfo relayInfo, String str, List list5, int i, boolean z, String str2, int i2, int i3) {
        return copyWith$default(unifiedShellState, shellTarget, execution, effort, signInMethod, list, list2, list3, map, modelList, relayInfo, str, list5, i, z, str2, i2, i3);
    }

    public static UnifiedShellState copy(UnifiedShellState unifiedShellState, ConnectionTarget shellTarget, ExecutionTarget execution, ReasoningEffort effort, FeatureType signInMethod, ArrayList list, ArrayList list2, ArrayList list3, Map map, ModelList modelList, RelayInfo relayInfo, String str, List list5, int i, boolean z, String str2, int i2, int i3) {
        return copyWith$default(unifiedShellState, shellTarget, execution, effort, signInMethod, list, list2, list3, map, modelList, relayInfo, str, list5, i, z, str2, i2, i3);
    }

    public final void validateLists() {
        List list = this.todoProposals;
        if (list == null || !list.isEmpty()) {
            for (Object obj : list) {
                // getClass is called only for its effect of throwing NullPointerException on a
                // null element before the report.
                obj.getClass();
                Logger.reportUnexpected();
                return;
            }
        }
        List list2 = this.gates;
        if (list2 == null || !list2.isEmpty()) {
            for (Object obj : list2) {
                obj.getClass();
                Logger.reportUnexpected();
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnifiedShellState)) {
            return false;
        }
        UnifiedShellState unifiedShellState = (UnifiedShellState) obj;
        // Enum-typed fields, the two ints and the boolean are compared with !=, and everything
        // else goes through Equality.areEqual. The first differing field ends the check.
        if (!Equality.areEqual(this.activeTarget, unifiedShellState.activeTarget) || this.executionTarget != unifiedShellState.executionTarget || this.reasoningEffort != unifiedShellState.reasoningEffort || this.activeCollabSection != unifiedShellState.activeCollabSection || !Equality.areEqual(this.gates, unifiedShellState.gates) || !Equality.areEqual(this.todoProposals, unifiedShellState.todoProposals) || !Equality.areEqual(this.knowledgeDocs, unifiedShellState.knowledgeDocs) || !Equality.areEqual(this.teamSpend, unifiedShellState.teamSpend) || !Equality.areEqual(this.approvalGrants, unifiedShellState.approvalGrants) || !Equality.areEqual(this.voiceMeeting, unifiedShellState.voiceMeeting) || !Equality.areEqual(this.modelsCatalog, unifiedShellState.modelsCatalog) || !Equality.areEqual(this.disclosure, unifiedShellState.disclosure) || !Equality.areEqual(this.relayTransport, unifiedShellState.relayTransport) || !Equality.areEqual(this.enrolledDeviceIds, unifiedShellState.enrolledDeviceIds) || !Equality.areEqual(this.pendingShares, unifiedShellState.pendingShares) || this.offlineShareCount != unifiedShellState.offlineShareCount || this.requestedHome != unifiedShellState.requestedHome || !Equality.areEqual(this.desktopDraft, unifiedShellState.desktopDraft) || !Equality.areEqual(this.hostDrafts, unifiedShellState.hostDrafts) || !Equality.areEqual(this.remoteDraft, unifiedShellState.remoteDraft) || this.cloudComposerOpenVersion != unifiedShellState.cloudComposerOpenVersion) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the usual 31-multiplier fold: each step adds the next field's hash to the
        // running value and multiplies by 31, and the HashUtils helpers do the same for lists,
        // strings, the int and the boolean. Fields hashed with a direct hashCode call must be
        // non-null here, or a NullPointerException is thrown.
        int i = this.activeTarget.hashCode() * 31;
        int i1 = (this.executionTarget.hashCode() + i) * 31;
        int i2 = (this.reasoningEffort.hashCode() + i1) * 31;
        int lists = HashUtils.mixList(HashUtils.mixList(HashUtils.mixList(HashUtils.mixList((this.activeCollabSection.hashCode() + i2) * 31, 31, this.gates), 31, this.todoProposals), 31, this.knowledgeDocs), 31, this.teamSpend);
        int i3 = (this.approvalGrants.hashCode() + lists) * 31;
        int i4 = (this.voiceMeeting.hashCode() + i3) * 31;
        int i5 = (this.modelsCatalog.hashCode() + i4) * 31;
        int relay = HashUtils.mixList(HashUtils.mixList(HashUtils.mixString((this.disclosure.hashCode() + i5) * 31, this.relayTransport, 31), 31, this.enrolledDeviceIds), 31, this.pendingShares);
        int count = HashUtils.mixInt(this.offlineShareCount, relay, 31);
        int draft = HashUtils.mixString(HashUtils.mixBoolean(this.requestedHome, count, 31), this.desktopDraft, 31);
        int remote = HashUtils.mixString((this.hostDrafts.hashCode() + draft) * 31, this.remoteDraft, 31);
        // The last field is added without a further multiply, and Integer.hashCode returns the
        // value itself, so a version of 3 adds exactly 3 to the folded total.
        return Integer.hashCode(this.cloudComposerOpenVersion) + remote;
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor parameter order as name=value, with nested values
        // printed through their own toString.
        return "UnifiedShellState(activeTarget=" + this.activeTarget + ", executionTarget=" + this.executionTarget + ", reasoningEffort=" + this.reasoningEffort + ", activeCollabSection=" + this.activeCollabSection + ", gates=" + this.gates + ", todoProposals=" + this.todoProposals + ", knowledgeDocs=" + this.knowledgeDocs + ", teamSpend=" + this.teamSpend + ", approvalGrants=" + this.approvalGrants + ", voiceMeeting=" + this.voiceMeeting + ", modelsCatalog=" + this.modelsCatalog + ", disclosure=" + this.disclosure + ", relayTransport=" + this.relayTransport + ", enrolledDeviceIds=" + this.enrolledDeviceIds + ", pendingShares=" + this.pendingShares + ", offlineShareCount=" + this.offlineShareCount + ", requestedHome=" + this.requestedHome + ", desktopDraft=" + this.desktopDraft + ", hostDrafts=" + this.hostDrafts + ", remoteDraft=" + this.remoteDraft + ", cloudComposerOpenVersion=" + this.cloudComposerOpenVersion + ')';
    }
}
