/*
 * Immutable value that pairs a device id with an optional workspace id and is compared and hashed
 * by both fields; deviceId is dereferenced in equals and hashCode, so it must not be null, while
 * workspaceId may be.
 */
package app.core;

public final class SameAccountHost implements ConnectionTarget {
    public final String deviceId;
    public final String workspaceId;

    public SameAccountHost(String deviceId, String workspaceId) {
        this.deviceId = deviceId;
        this.workspaceId = workspaceId;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SameAccountHost)) {
            return false;
        }
        SameAccountHost sameAccountHost = (SameAccountHost) o;
        return this.deviceId.equals(sameAccountHost.deviceId) && Equality.areEqual(this.workspaceId, sameAccountHost.workspaceId);
    }

    public final int hashCode() {
        // A null workspaceId contributes 0, so the hash is then just deviceId.hashCode() * 31.
        int hashCode = this.deviceId.hashCode() * 31;
        String str = this.workspaceId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return ComposerUtil.concat("SameAccountHost(deviceId=", this.deviceId, ", workspaceId=", this.workspaceId, ")");
    }
}
