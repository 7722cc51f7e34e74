/*
 * The state a snapshot applier's store holds: the snapshot saved last, if any.
 */
package app.core;

public final class BoxState {
    public final StoredSnapshot snapshot;

    public BoxState(StoredSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
