/*
 * Stand-in for the Compose runtime's Snapshot. This stand-in
 * keeps one value per state object and no isolation between snapshots: every write is seen at
 * once everywhere, and applying a nested snapshot always succeeds. What snapshots still do is
 * carry read and write observers, so that code run inside one (a composition, a layout) learns
 * which states it read; enter makes a snapshot current on its thread and returns the one before.
 * StateSnapshot (the class the snapshots made extend), MutableSnapshot, WritableSnapshot,
 * GlobalSnapshot and TransparentSnapshot are its subclasses.
 */
package app.core;

public abstract class Snapshot {
    public long id;
    // The ids of snapshots whose writes this one does not see (none in this stand-in).
    public Object invalid;
    public boolean disposed;

    protected Snapshot(long id, Object invalid) {
        this.id = id;
        this.invalid = invalid;
    }

    public long getId() {
        return id;
    }

    public Object readSet() {
        return invalid;
    }

    public boolean isValid() {
        return !disposed;
    }

    public abstract Transform readObserver();

    public abstract Transform getWriteObserver();

    public final Transform getReadObserver() {
        return readObserver();
    }

    public boolean isReadOnly() {
        return true;
    }

    public void dispose() {
        disposed = true;
    }

    public abstract SnapshotApplyResult apply();

    public void abandon() {
        dispose();
    }

    public void registerPending(Observer observer) {
    }

    public void notifyChanges() {
    }

    // A read-only snapshot over this one that also tells the given observer of reads.
    public abstract Snapshot takeNestedSnapshot(Transform readObserver);

    public final Snapshot enter() {
        Snapshot previous = SnapshotKt.CURRENT.get();
        SnapshotKt.CURRENT.set((StateSnapshot) this);
        return previous;
    }

    public final void leave(Snapshot previous) {
        SnapshotKt.CURRENT.set((StateSnapshot) previous);
    }

    public static void restore(Snapshot snapshot) {
        SnapshotKt.CURRENT.set((StateSnapshot) snapshot);
    }

    public static final Object lock = SnapshotKt.lock;

    public static Snapshot current() {
        return SnapshotKt.currentSnapshot();
    }

    public static StateSnapshot currentSnapshot() {
        return SnapshotKt.currentSnapshot();
    }

    // The record of a state to read in the current snapshot; the read is observed.
    public static StateRecord current(StateRecord record) {
        return SnapshotKt.readable(record, null);
    }

    public static StateRecord writableRecord(StateRecord record, Object state, Snapshot snapshot) {
        return SnapshotKt.writableRecord(record, state, snapshot);
    }

    public static void notifyWrite(Snapshot snapshot, Object state) {
        SnapshotKt.notifyWrite(snapshot, state);
    }

    public static void restoreCurrent(Snapshot previous) {
        SnapshotKt.CURRENT.set((StateSnapshot) previous);
    }

    // A mutable snapshot over the current one with the given observers.
    public static MutableSnapshot takeMutableSnapshot(Transform readObserver, Transform writeObserver) {
        return new TransparentSnapshot(null, readObserver, writeObserver);
    }
}
