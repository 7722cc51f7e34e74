/*
 * One participant of a team channel: the person's public id, the display name and the devices that
 * speak for them (DeviceRecord values, also read as members).
 */
package app.core;

import java.util.List;
import java.util.Objects;

public final class GroupBinding {
    public final String publicId;
    public final String displayName;
    public final List devices;
    public final List members;

    public GroupBinding(String publicId, String displayName, List devices) {
        this.publicId = publicId;
        this.displayName = displayName;
        this.devices = devices;
        this.members = devices;
    }

    /** The same participant with another device list. */
    public static GroupBinding copyWith(GroupBinding binding, List devices) {
        return new GroupBinding(binding.publicId, binding.displayName, devices);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GroupBinding)) {
            return false;
        }
        GroupBinding binding = (GroupBinding) other;
        return publicId.equals(binding.publicId) && displayName.equals(binding.displayName) && devices.equals(binding.devices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(publicId, displayName, devices);
    }
}
