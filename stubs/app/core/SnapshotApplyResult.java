/*
 * Stand-in for the Compose runtime's SnapshotApplyResult. This stand-in's snapshots apply without
 * conflicts, so only success is made.
 */
package app.core;

public final class SnapshotApplyResult {
    public static final SnapshotApplyResult SUCCESS = new SnapshotApplyResult(true);
    public final boolean succeeded;

    private SnapshotApplyResult(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public final void check() {
        if (!succeeded) {
            throw new IllegalStateException("Unable to apply the snapshot");
        }
    }
}
