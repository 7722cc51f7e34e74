/*
 * Builds group channel data through TeamProtocol. createGroup creates a "group" channel whose
 * members are the basis binding followed by the initial list, with TeamProtocol.randomBytes
 * supplying random bytes. removeMember rejects a target that is not in groupsByMember or is the
 * caller's own device. It then removes the target from every group and passes the remaining groups
 * to buildNextPublication.
 */
package app.core;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class GroupKeys {
    public static final SecureRandom random = new SecureRandom();
    public static final GroupKeys INSTANCE = new GroupKeys();

    public static CreatedChannel createGroup(CollabIdentity identity, GroupBinding basis, List initial, String name) {
        TeamProtocol protocol = TeamProtocol.INSTANCE;
        return TeamProtocol.createChannel(identity, CollectionUtils.plus(Equality.listOfOne(basis), initial), "group", name, ChannelOptions.INSTANCE, new ConstFunction(14), new DispatchLambda(1, protocol, TeamProtocol.class, "randomBytes", "randomBytes(I)[B", 0, 13));
    }

    public static DeviceUpdate removeMember(CollabIdentity identity, ApiResponse pair, String targetDeviceId) {
        TeamProtocol protocol = TeamProtocol.INSTANCE;
        SelfFilter selfFilter = SelfFilter.INSTANCE;
        ConstFunction constFunction = new ConstFunction(16);
        SwitchFunction2 switchFunction = new SwitchFunction2(4);
        EnvelopeState payload = pair.state;
        if (!payload.groupsByMember.containsKey(targetDeviceId) || targetDeviceId.equals(identity.publicIdentity.deviceId)) {
            Checks.report("Failed requirement.");
            return null;
        }
        // Filters the target out of each group and drops groups that end up empty. For example, a
        // group [A, T] becomes [A], and a group [T] is removed entirely.
        List groups = new ArrayList();
        for (GroupBinding group : (Iterable<GroupBinding>) payload.groups) {
            Iterable sizedIterable = group.members;
            List filtered = new ArrayList();
            for (Object element : sizedIterable) {
                if (!Equality.areEqual(((DeviceBinding) element).deviceId, targetDeviceId)) {
                    filtered.add(element);
                }
            }
            GroupBinding updated = GroupBinding.copyWith(group, filtered);
            if (!updated.members.isEmpty()) {
                groups.add(updated);
            }
        }
        return TeamProtocol.buildNextPublication(identity, pair, groups, selfFilter, constFunction, switchFunction);
    }
}
