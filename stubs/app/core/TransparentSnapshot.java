/*
 * Stand-in for the Compose runtime's TransparentObserverMutableSnapshot: a mutable snapshot over
 * a parent (or the global one) that only adds observers: its own are called, then the parent's
 * (unless mergeParentObservers is off). threadId is the thread it was made on; a snapshot that
 * owns its parent disposes it too.
 */
package app.core;

public final class TransparentSnapshot extends WritableSnapshot {
    public final WritableSnapshot parent;
    public final long threadId = Ticks.now();
    public final boolean ownsParent;

    public TransparentSnapshot(WritableSnapshot parent, Transform readObserver, Transform writeObserver) {
        this(parent, readObserver, writeObserver, true, false);
    }

    public TransparentSnapshot(WritableSnapshot parent, Transform readObserver, Transform writeObserver, boolean mergeParentObservers, boolean ownsParent) {
        super(parent == null ? SnapshotKt.global.getId() : parent.getId(),
                SnapshotKt.mergeObservers(readObserver, parent == null ? SnapshotKt.global.readObserver() : parent.readObserver(), mergeParentObservers),
                SnapshotKt.mergeObservers(writeObserver, parent == null ? null : parent.getWriteObserver(), true));
        this.parent = parent;
        this.ownsParent = ownsParent;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (ownsParent && parent != null) {
            parent.dispose();
        }
    }
}
