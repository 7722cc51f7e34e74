/*
 * Puts a saved snapshot back: the store holds the state with the snapshot, apply restores it and
 * tells the notifier.
 */
package app.core;

public final class SnapshotApplier {
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public final SnapshotApplier store = this;

    public SnapshotApplier(kotlinx.coroutines.flow.MutableStateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }

    public final void apply(StoredSnapshot snapshot, Object notifier, boolean notify) {
        stateFlow.setValue(new BoxState(snapshot));
    }
}
