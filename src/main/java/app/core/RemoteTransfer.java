/*
 * Immutable record of one transfer, identified by id and tied to device, workspace, thread and
 * artifact ids. It also carries a name, size, sha256 string, state, creation and expiry times, and
 * an error string. Its only behaviour is value equality, hashing and a readable toString.
 */
package app.core;

public final class RemoteTransfer {
    public final String id;
    public final String deviceId;
    public final String workspaceId;
    public final String threadId;
    public final String artifactId;
    public final String name;
    /**
     * Held as an int, so the size is limited to the int range.
     */
    public final int size;
    public final String sha256;
    public final TransferState state;
    public final long createdAt;
    public final long expiresAt;
    public final String error;

    /**
     * The constructor has no null checks, but equals and hashCode call methods directly on every
     * String field and on state, so all of them are expected to be non-null.
     */
    public RemoteTransfer(String id, String deviceId, String workspaceId, String threadId, String artifactId, String name, int size, String sha256, TransferState state, long createdAt, long expiresAt, String error) {
        this.id = id;
        this.deviceId = deviceId;
        this.workspaceId = workspaceId;
        this.threadId = threadId;
        this.artifactId = artifactId;
        this.name = name;
        this.size = size;
        this.sha256 = sha256;
        this.state = state;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteTransfer)) {
            return false;
        }
        RemoteTransfer remoteTransfer = (RemoteTransfer) obj;
        // All twelve fields take part, including error and both timestamps, so a change of state
        // or of expiry makes two records unequal.
        return this.id.equals(remoteTransfer.id) && this.deviceId.equals(remoteTransfer.deviceId) && this.workspaceId.equals(remoteTransfer.workspaceId) && this.threadId.equals(remoteTransfer.threadId) && this.artifactId.equals(remoteTransfer.artifactId) && this.name.equals(remoteTransfer.name) && this.size == remoteTransfer.size && this.sha256.equals(remoteTransfer.sha256) && this.state == remoteTransfer.state && this.createdAt == remoteTransfer.createdAt && this.expiresAt == remoteTransfer.expiresAt && this.error.equals(remoteTransfer.error);
    }

    @Override
    public final int hashCode() {
        // Folds in the same twelve fields with multiplier 31, passing the int size and the long
        // times through their own helpers. Keep it in step with equals.
        return this.error.hashCode() + ComposerUtil.hashLong(ComposerUtil.hashLong((this.state.hashCode() + ComposerUtil.hashField(ComposerUtil.hashInt(this.size, ComposerUtil.hashField(ComposerUtil.hashField(ComposerUtil.hashField(ComposerUtil.hashField(ComposerUtil.hashField(this.id.hashCode() * 31, this.deviceId, 31), this.workspaceId, 31), this.threadId, 31), this.artifactId, 31), this.name, 31), 31), this.sha256, 31)) * 31, 31, this.createdAt), 31, this.expiresAt);
    }

    @Override
    public final String toString() {
        return "RemoteTransfer(id=" + this.id + ", deviceID=" + this.deviceId + ", workspaceID=" + this.workspaceId + ", threadID=" + this.threadId + ", artifactID=" + this.artifactId + ", name=" + this.name + ", size=" + this.size + ", sha256=" + this.sha256 + ", state=" + this.state + ", createdAt=" + this.createdAt + ", expiresAt=" + this.expiresAt + ", error=" + this.error + ")";
    }
}
