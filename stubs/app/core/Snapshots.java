/*
 * The Compose runtime's Snapshot.current under the name some callers use; see Snapshot.
 */
package app.core;

public final class Snapshots {
    private Snapshots() {
    }

    public static Snapshot current() {
        return SnapshotKt.currentSnapshot();
    }
}
