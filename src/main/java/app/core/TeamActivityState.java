/*
 * Immutable state value with value-based equals, hashCode and toString over all eighteen fields.
 * Instances come from three places: the main constructor, the defaulting constructor that fills
 * omitted arguments from a bit mask, or copy$default, which keeps fields of an existing instance
 * and replaces the rest. rows, assignments, filter, channels and reports must be non-null;
 * decisionTeams must also be non-null because hashCode dereferences it.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TeamActivityState {
    public final Map assignments;
    public final boolean busy;
    public final List channels;
    public final Set decisionTeams;
    public final SyncScope filter;
    public final String applied;
    public final boolean failed;
    public final boolean reading;
    public final List reports;
    public final ChannelPreview preview;
    public final boolean ready;
    public final Long proofExpiry;
    public final ReportKey manager;
    public final StoreError personalError;
    public final Handle retry;
    public final Long lastUpdatedMillis;
    public final ByteBody next;
    public final List rows;

    // bits of i select the default for each omitted argument
    public TeamActivityState(List list, LinkedHashMap map, SyncScope teamFilter, ByteBody byteBody, List list2, List list3, ChannelPreview channelPreview, boolean z, ReportKey reportKey, StoreError storeError, Long l, int i) {
        // Each set bit replaces its argument with a default: 1 rows, 2 assignments, 4 filter, 8
        // next, 16 channels, 32 reports, 64 preview, 128 ready, 16384 manager, 32768
        // personalError, 131072 lastUpdatedMillis. busy, failed, reading, applied, proofExpiry and
        // retry always start false or null, and decisionTeams always starts as
        // EmptyLists.INSTANCE. For example, i = 5 gives an empty rows list and SyncScope.ALL and
        // keeps the other arguments.
        this((i & 1) != 0 ? EmptyList.INSTANCE : list,
                (i & 2) != 0 ? EmptyMap.INSTANCE : map,
                (i & 4) != 0 ? SyncScope.ALL : teamFilter,
                (i & 8) != 0 ? null : byteBody,
                (i & 16) != 0 ? EmptyList.INSTANCE : list2,
                (i & 32) != 0 ? EmptyList.INSTANCE : list3,
                (i & 64) != 0 ? null : channelPreview,
                (i & 128) != 0 ? false : z,
                false, false, false, null, EmptyLists.INSTANCE, null,
                (i & 16384) != 0 ? null : reportKey,
                (i & 32768) != 0 ? null : storeError,
                null,
                (i & 131072) != 0 ? null : l);
    }

    /**
     * A set bit keeps that field from teamActivityState instead of the argument: 4 filter, 256
     * busy, 512 failed, 1024 reading, 2048 applied, 4096 decisionTeams, 8192 proofExpiry, 32768
     * personalError, 65536 retry, 131072 lastUpdatedMillis. rows, assignments, next, channels,
     * reports, preview, ready and manager are always copied unchanged. For example, i = 4 | 256
     * keeps filter and busy and takes failed from z2 and reading from z3.
     */
    public static TeamActivityState copy$default(TeamActivityState teamActivityState, SyncScope teamFilter, boolean z, boolean z2, boolean z3, String str, Set set, Long l, StoreError storeError, Handle handle, Long l2, int i) {
        List list;
        List list2;
        Map map;
        ByteBody byteBody;
        List list3;
        ChannelPreview channelPreview;
        boolean z4;
        Handle handle2;
        Long l3;
        StoreError storeError2;
        Long l4;
        SyncScope teamFilter2 = (i & 4) != 0 ? teamActivityState.filter : teamFilter;
        boolean z5 = (i & 256) != 0 ? teamActivityState.busy : z;
        boolean z6 = (i & 512) != 0 ? teamActivityState.failed : z2;
        boolean z7 = (i & 1024) != 0 ? teamActivityState.reading : z3;
        String str2 = (i & 2048) != 0 ? teamActivityState.applied : str;
        Set set2 = (i & 4096) != 0 ? teamActivityState.decisionTeams : set;
        Long l5 = (i & 8192) != 0 ? teamActivityState.proofExpiry : l;
        StoreError storeError3 = (i & 32768) != 0 ? teamActivityState.personalError : storeError;
        Handle handle3 = (i & 65536) != 0 ? teamActivityState.retry : handle;
        Long l6 = (i & 131072) != 0 ? teamActivityState.lastUpdatedMillis : l2;
        // getClass on a null receiver throws NullPointerException. So a null source, a null filter
        // or decisionTeams, or null collections in the source fail here before construction.
        teamActivityState.getClass();
        List list4 = teamActivityState.rows;
        list4.getClass();
        Map map2 = teamActivityState.assignments;
        map2.getClass();
        teamFilter2.getClass();
        List list5 = teamActivityState.channels;
        list5.getClass();
        List list6 = teamActivityState.reports;
        list6.getClass();
        set2.getClass();
        list = list4;
        list2 = list6;
        map = map2;
        byteBody = teamActivityState.next;
        list3 = list5;
        channelPreview = teamActivityState.preview;
        z4 = teamActivityState.ready;
        handle2 = handle3;
        l3 = l5;
        storeError2 = storeError3;
        l4 = l6;
        return new TeamActivityState(list, map, teamFilter2, byteBody, list3, list2, channelPreview, z4, z5, z6, z7, str2, set2, l3, teamActivityState.manager, storeError2, handle2, l4);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamActivityState)) {
            return false;
        }
        TeamActivityState teamActivityState = (TeamActivityState) obj;
        // filter and personalError are compared with ==; the other object fields go through
        // Equality.areEqual.
        if (!Equality.areEqual(this.rows, teamActivityState.rows) || !Equality.areEqual(this.assignments, teamActivityState.assignments) || this.filter != teamActivityState.filter) {
            return false;
        }
        ByteBody byteBody = this.next;
        ByteBody byteBody2 = teamActivityState.next;
        // next is null-checked explicitly: two nulls are equal, but a null and a non-null are not.
        if (byteBody == null ? byteBody2 != null : !Equality.areEqual(byteBody, byteBody2)) {
            return false;
        }
        if (!Equality.areEqual(this.channels, teamActivityState.channels) || !Equality.areEqual(this.reports, teamActivityState.reports) || !Equality.areEqual(this.preview, teamActivityState.preview) || this.ready != teamActivityState.ready || this.busy != teamActivityState.busy || this.failed != teamActivityState.failed || this.reading != teamActivityState.reading || !Equality.areEqual(this.applied, teamActivityState.applied) || !Equality.areEqual(this.decisionTeams, teamActivityState.decisionTeams) || !Equality.areEqual(this.proofExpiry, teamActivityState.proofExpiry) || !Equality.areEqual(this.manager, teamActivityState.manager) || this.personalError != teamActivityState.personalError || !Equality.areEqual(this.retry, teamActivityState.retry) || !Equality.areEqual(this.lastUpdatedMillis, teamActivityState.lastUpdatedMillis)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in constructor order with a multiply-by-31 step. Null fields hash as 0,
        // and the four booleans go through HashUtils.combine$default.
        int size = (this.filter.hashCode() + ((this.assignments.hashCode() + (this.rows.hashCode() * 31)) * 31)) * 31;
        ByteBody byteBody = this.next;
        int listsHash = HashUtils.combineList(HashUtils.combineList((size + (byteBody == null ? 0 : byteBody.hashCode())) * 31, 31, this.channels), 31, this.reports);
        ChannelPreview channelPreview = this.preview;
        int flagsHash = HashUtils.combine$default(this.reading, HashUtils.combine$default(this.failed, HashUtils.combine$default(this.busy, HashUtils.combine$default(this.ready, (listsHash + (channelPreview == null ? 0 : channelPreview.hashCode())) * 31, 31), 31), 31), 31);
        String str = this.applied;
        int teamsHash = (this.decisionTeams.hashCode() + ((flagsHash + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        Long l = this.proofExpiry;
        int expiryHash = (teamsHash + (l == null ? 0 : l.hashCode())) * 31;
        ReportKey reportKey = this.manager;
        int managerHash = (expiryHash + (reportKey == null ? 0 : reportKey.hashCode())) * 31;
        StoreError storeError = this.personalError;
        int errorHash = (managerHash + (storeError == null ? 0 : storeError.hashCode())) * 31;
        Handle retry = this.retry;
        int retryHash = (errorHash + (retry == null ? 0 : retry.hashCode())) * 31;
        Long l2 = this.lastUpdatedMillis;
        return retryHash + (l2 != null ? l2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Lists every field in constructor order.
        return "TeamActivityState(rows=" + this.rows + ", assignments=" + this.assignments + ", filter=" + this.filter + ", next=" + this.next + ", channels=" + this.channels + ", reports=" + this.reports + ", preview=" + this.preview + ", ready=" + this.ready + ", busy=" + this.busy + ", failed=" + this.failed + ", reading=" + this.reading + ", applied=" + this.applied + ", decisionTeams=" + this.decisionTeams + ", proofExpiry=" + this.proofExpiry + ", manager=" + this.manager + ", personalError=" + this.personalError + ", retry=" + this.retry + ", lastUpdatedMillis=" + this.lastUpdatedMillis + ")";
    }

    /**
     * Only rows, assignments, filter, channels and reports are null-checked, and the collections
     * are stored exactly as given.
     */
    public TeamActivityState(List rows, Map assignments, SyncScope filter, ByteBody next, List channels, List reports, ChannelPreview preview, boolean ready, boolean busy, boolean failed, boolean reading, String applied, Set decisionTeams, Long proofExpiry, ReportKey manager, StoreError personalError, Handle retry, Long lastUpdatedMillis) {
        rows.getClass();
        assignments.getClass();
        filter.getClass();
        channels.getClass();
        reports.getClass();
        this.rows = rows;
        this.assignments = assignments;
        this.filter = filter;
        this.next = next;
        this.channels = channels;
        this.reports = reports;
        this.preview = preview;
        this.ready = ready;
        this.busy = busy;
        this.failed = failed;
        this.reading = reading;
        this.applied = applied;
        this.decisionTeams = decisionTeams;
        this.proofExpiry = proofExpiry;
        this.manager = manager;
        this.personalError = personalError;
        this.retry = retry;
        this.lastUpdatedMillis = lastUpdatedMillis;
    }
}
