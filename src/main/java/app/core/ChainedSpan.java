/*
 * A read-only snapshot layered over a parent snapshot, or over the global snapshot when there is
 * no parent. It forwards id, validity, read set, pending registration and change notification to
 * that delegate. It keeps its own merged read observer and refuses apply and abandon. Nested
 * snapshots either come straight from the delegate or are wrapped, depending on passthrough.
 */
package app.core;

public final class ChainedSpan extends StateSnapshot {
    public final long createdAt;
    public Transform context;
    public final Snapshot parent;
    public final boolean passthrough;
    public final boolean propagateCancel;

    public ChainedSpan(Snapshot snapshot, Transform readObserver, boolean passthrough, boolean propagateCancel) {
        // The base is given id 0 and an empty set; getId and readSet answer from the delegate
        // instead.
        super(0L, SparseLongSet.EMPTY);
        this.parent = snapshot;
        this.passthrough = passthrough;
        this.propagateCancel = propagateCancel;
        Transform parentObserver;
        // Uses the parent's read observer when there is one, otherwise the global snapshot's
        // observer, and merges it with the observer passed in.
        if (snapshot == null || (parentObserver = snapshot.readObserver()) == null) {
            parentObserver = SnapshotKt.global.observer;
        }
        this.context = SnapshotKt.mergeObservers(readObserver, parentObserver, passthrough);
        this.createdAt = Ticks.now();
    }

    public final Snapshot delegate() {
        Snapshot snapshot = this.parent;
        return snapshot == null ? SnapshotKt.global : snapshot;
    }

    @Override // app.core.Snapshot
    public final void abandon() {
        AppHelpers.unsupportedOperation();
        throw null;
    }

    @Override // app.core.Snapshot
    public final SnapshotApplyResult apply() {
        AppHelpers.unsupportedOperation();
        throw null;
    }

    @Override // app.core.Snapshot
    public final void dispose() {
        this.disposed = true;
        Snapshot snapshot = this.parent;
        // The parent is disposed too only when propagateCancel is set; otherwise only this
        // snapshot is marked disposed.
        if (this.propagateCancel && snapshot != null) {
            snapshot.dispose();
        }
    }

    @Override // app.core.Snapshot
    public final long getId() {
        return delegate().getId();
    }

    @Override // app.core.Snapshot
    public final Transform getWriteObserver() {
        return null;
    }

    @Override // app.core.Snapshot
    public final boolean isValid() {
        return delegate().isValid();
    }

    @Override // app.core.Snapshot
    public final SparseLongSet readSet() {
        return (SparseLongSet) delegate().readSet();
    }

    @Override // app.core.Snapshot
    public final Transform readObserver() {
        return this.context;
    }

    @Override // app.core.Snapshot
    public final void registerPending(Observer observer) {
        delegate().registerPending(observer);
    }

    @Override // app.core.Snapshot
    public final void notifyChanges() {
        delegate().notifyChanges();
    }

    @Override // app.core.Snapshot
    public final Snapshot takeNestedSnapshot(Transform readObserver) {
        // Combines the caller's observer with this snapshot's own before either path is taken.
        Transform onReadProxy = SnapshotKt.mergeObservers(readObserver, this.context, true);
        if (this.passthrough) {
            return delegate().takeNestedSnapshot(onReadProxy);
        }
        // Without passthrough, the delegate's nested snapshot is taken with no observer and then
        // wrapped, so the wrapper carries the combined observer.
        return SnapshotKt.wrap(delegate().takeNestedSnapshot(null), onReadProxy, true);
    }
}
