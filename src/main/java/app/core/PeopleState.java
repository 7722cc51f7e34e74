/*
 * Holds one immutable snapshot of a SocialMe, the friend, request and block lists, devices, a
 * search result, busy and error values, and load metadata. The primary constructor stores every
 * field as given, the masked constructor fills defaults for a starting state, and copy derives a
 * new snapshot by replacing selected fields. equals, hashCode and toString cover all fifteen
 * fields, so adding a field means updating both constructors, copy and all three methods together.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.List;

public final class PeopleState {
    public final boolean busy;
    public final List blocks;
    public final DeviceInfo2 enrollment;
    public final Integer error;
    public final List friendDevices;
    public final String friendDeviceOwner;
    public final List friends;
    public final List devices;
    public final String localDeviceId;
    public final boolean loaded;
    public final SocialProfile me;
    public final Long lastUpdatedMillis;
    public final Result2 result;
    public final List requests;
    public final boolean searched;

    public PeopleState(SocialProfile socialMe, List list, List list2, List list3, List list4, String str, DeviceInfo2 deviceInfo2, Result2 result2, boolean z, String str2, List list5, boolean z2, Integer num, boolean z3, Long l) {
        // Throws NullPointerException if friends, requests or blocks is null. devices and
        // friendDevices are not checked here; copy is the path that checks them.
        list.getClass();
        list2.getClass();
        list3.getClass();
        this.me = socialMe;
        this.friends = list;
        this.requests = list2;
        this.blocks = list3;
        this.devices = list4;
        this.localDeviceId = str;
        this.enrollment = deviceInfo2;
        this.result = result2;
        this.searched = z;
        this.friendDeviceOwner = str2;
        this.friendDevices = list5;
        this.busy = z2;
        this.error = num;
        this.loaded = z3;
        this.lastUpdatedMillis = l;
    }

    /**
     * Each set bit in i replaces an argument with its default: 1 nulls me, 2, 4 and 8 give empty
     * friends, requests and blocks, 4096 nulls error, and 16384 nulls lastUpdatedMillis. Bit 8192
     * works the other way: set means loaded is false, clear means true. Devices and friend devices
     * always start empty, and searched and busy always start false. Example: i = 8192 with
     * non-null lists keeps those lists and yields loaded false.
     */
    public PeopleState(SocialProfile socialMe, List list, List list2, List list3, Integer num, Long l, int i) {
        this((i & 1) != 0 ? null : socialMe, (i & 2) != 0 ? EmptyList.INSTANCE : list, (i & 4) != 0 ? EmptyList.INSTANCE : list2, (i & 8) != 0 ? EmptyList.INSTANCE : list3, EmptyList.INSTANCE, null, null, null, false, null, EmptyList.INSTANCE, false, (i & 4096) != 0 ? null : num, (i & 8192) == 0, (i & 16384) != 0 ? null : l);
    }

    // A set bit in the mask keeps the current value of that field.
    public static PeopleState copy(PeopleState peopleState, List list, String str, DeviceInfo2 deviceInfo2, Result2 result2, String str2, List list2, boolean z, Integer num, int i) {
        SocialProfile socialMe = peopleState.me;
        List list3 = peopleState.friends;
        List list4 = peopleState.requests;
        List list5 = peopleState.blocks;
        List list6 = (i & 16) != 0 ? peopleState.devices : list;
        String str3 = (i & 32) != 0 ? peopleState.localDeviceId : str;
        DeviceInfo2 deviceInfo22 = (i & 64) != 0 ? peopleState.enrollment : deviceInfo2;
        Result2 result22 = (i & 128) != 0 ? peopleState.result : result2;
        // searched has no parameter, so a clear 256 bit always sets it to true, never false.
        // Example: mask 5872 (every bit from 16 to 4096 except 256 and 2048) replaces only busy
        // with z and forces searched to true.
        boolean z2 = (i & 256) != 0 ? peopleState.searched : true;
        String str4 = (i & 512) != 0 ? peopleState.friendDeviceOwner : str2;
        List list7 = (i & 1024) != 0 ? peopleState.friendDevices : list2;
        boolean z3 = (i & 2048) != 0 ? peopleState.busy : z;
        Integer num2 = (i & 4096) != 0 ? peopleState.error : num;
        // me, the three main lists, loaded and lastUpdatedMillis are always carried over; the mask
        // cannot change them.
        boolean z4 = peopleState.loaded;
        Long l = peopleState.lastUpdatedMillis;
        peopleState.getClass();
        list3.getClass();
        list4.getClass();
        list5.getClass();
        // Throws NullPointerException when a replaced devices or friendDevices list is null.
        list6.getClass();
        list7.getClass();
        return new PeopleState(socialMe, list3, list4, list5, list6, str3, deviceInfo22, result22, z2, str4, list7, z3, num2, z4, l);
    }

    /**
     * Checks fields in constructor order and returns false at the first difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeopleState)) {
            return false;
        }
        PeopleState peopleState = (PeopleState) obj;
        if (!Equality.isEqual(this.me, peopleState.me)) {
            return false;
        }
        if (!Equality.isEqual(this.friends, peopleState.friends)) {
            return false;
        }
        if (!Equality.isEqual(this.requests, peopleState.requests)) {
            return false;
        }
        if (!Equality.isEqual(this.blocks, peopleState.blocks)) {
            return false;
        }
        if (!Equality.isEqual(this.devices, peopleState.devices)) {
            return false;
        }
        if (!Equality.isEqual(this.localDeviceId, peopleState.localDeviceId)) {
            return false;
        }
        // enrollment is compared by reference, unlike the other object fields, which go through
        // Equality.isEqual.
        if (this.enrollment != peopleState.enrollment) {
            return false;
        }
        if (!Equality.isEqual(this.result, peopleState.result)) {
            return false;
        }
        if (this.searched != peopleState.searched) {
            return false;
        }
        if (!Equality.isEqual(this.friendDeviceOwner, peopleState.friendDeviceOwner)) {
            return false;
        }
        if (!Equality.isEqual(this.friendDevices, peopleState.friendDevices)) {
            return false;
        }
        if (this.busy != peopleState.busy) {
            return false;
        }
        if (!Equality.isEqual(this.error, peopleState.error)) {
            return false;
        }
        if (this.loaded != peopleState.loaded) {
            return false;
        }
        return Equality.isEqual(this.lastUpdatedMillis, peopleState.lastUpdatedMillis);
    }

    public final int hashCode() {
        SocialProfile socialMe = this.me;
        int hashCode = socialMe == null ? 0 : socialMe.hashCode();
        // Folds the fields in the same order as equals, multiplying by 31 between steps. Each
        // nullable object field contributes 0 when null.
        int combineList = HashUtils.combineList(HashUtils.combineList(HashUtils.combineList(HashUtils.combineList(hashCode * 31, 31, this.friends), 31, this.requests), 31, this.blocks), 31, this.devices);
        String str = this.localDeviceId;
        int hashCode2 = str == null ? 0 : str.hashCode();
        int i = (combineList + hashCode2) * 31;
        DeviceInfo2 deviceInfo2 = this.enrollment;
        int hashCode3 = deviceInfo2 == null ? 0 : deviceInfo2.hashCode();
        int i2 = (i + hashCode3) * 31;
        Result2 result2 = this.result;
        int hashCode4 = result2 == null ? 0 : result2.hashCode();
        int combineBoolean = HashUtils.combineBoolean(this.searched, (i2 + hashCode4) * 31, 31);
        String str2 = this.friendDeviceOwner;
        int combineList2 = HashUtils.combineList((combineBoolean + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.friendDevices);
        int combineBoolean2 = HashUtils.combineBoolean(this.busy, combineList2, 31);
        Integer num = this.error;
        // A null error hashes like an error of 0. equals still tells the two apart, so they only
        // share a hash and are not equal.
        if (num == null) {
            num = 0;
        }
        int combineBoolean3 = HashUtils.combineBoolean(this.loaded, (combineBoolean2 + num.hashCode()) * 31, 31);
        Long l = this.lastUpdatedMillis;
        return combineBoolean3 + (l != null ? l.hashCode() : 0);
    }

    public final String toString() {
        return "PeopleState(me=" + this.me + ", friends=" + this.friends + ", requests=" + this.requests + ", blocks=" + this.blocks + ", devices=" + this.devices + ", localDeviceId=" + this.localDeviceId + ", enrollment=" + this.enrollment + ", result=" + this.result + ", searched=" + this.searched + ", friendDeviceOwner=" + this.friendDeviceOwner + ", friendDevices=" + this.friendDevices + ", busy=" + this.busy + ", error=" + this.error + ", loaded=" + this.loaded + ", lastUpdatedMillis=" + this.lastUpdatedMillis + ")";
    }
}
