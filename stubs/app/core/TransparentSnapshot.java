/*
 * Stand-in for the Compose runtime's TransparentObserverMutableSnapshot: a mutable snapshot over
 * a parent (or the global one) that only adds observers: its own are called, then the parent's.
 */
package app.core;

public final class TransparentSnapshot extends WritableSnapshot {
    public final WritableSnapshot parent;

    public TransparentSnapshot(WritableSnapshot parent, Transform readObserver, Transform writeObserver) {
        super(parent == null ? SnapshotKt.global.getId() : parent.getId(),
                SnapshotKt.mergeObservers(readObserver, parent == null ? SnapshotKt.global.readObserver() : parent.readObserver(), true),
                SnapshotKt.mergeObservers(writeObserver, parent == null ? null : parent.getWriteObserver(), true));
        this.parent = parent;
    }
}
