/*
 * One device of a replayed team: its keys (identity, member), its role, its display name and
 * whether it is no longer active (revoked). Key4 is the same record under the name the state
 * builder uses.
 */
package app.core;

public class TeamMember {
    public final DeviceKeys keys;
    public final DeviceKeys identity;
    public final DeviceKeys member;
    public final String role;
    public final String displayName;
    public final String name;
    public final boolean inactive;
    public final boolean revoked;

    public TeamMember(DeviceKeys keys, String role, String displayName, boolean inactive) {
        this.keys = keys;
        this.identity = keys;
        this.member = keys;
        this.role = role;
        this.displayName = displayName;
        this.name = displayName;
        this.inactive = inactive;
        this.revoked = inactive;
    }
}
