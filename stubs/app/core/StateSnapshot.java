/*
 * Stand-in for the Compose runtime's Snapshot, as the class the snapshots that are made extend;
 * see Snapshot.
 */
package app.core;

public abstract class StateSnapshot extends Snapshot {
    protected StateSnapshot(long id, Object invalid) {
        super(id, invalid);
    }
}
