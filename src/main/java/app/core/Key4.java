/*
 * A replayed team device as TeamStateBuilder makes it; the record is TeamMember.
 */
package app.core;

public final class Key4 extends TeamMember {
    public Key4(DeviceKeys keys, String role, String displayName, boolean inactive) {
        super(keys, role, displayName, inactive);
    }
}
