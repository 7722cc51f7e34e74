/*
 * Orders channel participants so that the one holding the local device comes first, which
 * TeamProtocol.buildMemberMap requires, and the others by public id.
 */
package app.core;

import java.util.Comparator;

public final class ParticipantComparator implements Comparator {
    public final int kind;
    public final String ownDeviceId;

    public ParticipantComparator(int kind, String ownDeviceId) {
        this.kind = kind;
        this.ownDeviceId = ownDeviceId;
    }

    private boolean holdsOwnDevice(GroupBinding binding) {
        for (Object device : binding.devices) {
            if (((DeviceRecord) device).deviceId.equals(ownDeviceId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int compare(Object a, Object b) {
        GroupBinding left = (GroupBinding) a;
        GroupBinding right = (GroupBinding) b;
        boolean leftOwn = holdsOwnDevice(left);
        if (leftOwn != holdsOwnDevice(right)) {
            return leftOwn ? -1 : 1;
        }
        return left.publicId.compareTo(right.publicId);
    }
}
