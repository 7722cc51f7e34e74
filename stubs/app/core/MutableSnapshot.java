/*
 * Stand-in for the Compose runtime's MutableSnapshot: a snapshot that may be written in; see
 * StateSnapshot. Its observers are told of each read and write done while it is current.
 */
package app.core;

public abstract class MutableSnapshot extends StateSnapshot {
    public Transform readObserver;
    public Transform writeObserver;

    protected MutableSnapshot(long id, Transform readObserver, Transform writeObserver) {
        super(id, null);
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    @Override
    public Transform readObserver() {
        return readObserver;
    }

    @Override
    public Transform getWriteObserver() {
        return writeObserver;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    // Writes are already seen everywhere, so applying only succeeds.
    @Override
    public SnapshotApplyResult apply() {
        return SnapshotApplyResult.SUCCESS;
    }

    public MutableSnapshot takeNested(Transform readObserver, Transform writeObserver) {
        return new TransparentSnapshot(this instanceof WritableSnapshot ? (WritableSnapshot) this : null, readObserver, writeObserver);
    }

    @Override
    public Snapshot takeNestedSnapshot(Transform readObserver) {
        return takeNested(readObserver, null);
    }
}
