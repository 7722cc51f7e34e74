/*
 * Base class for chained records. withSnapshotId takes a new record from create() and stamps it
 * with the given id.
 */
package app.core;

public abstract class StateRecord {
    public long snapshotId;
    public StateRecord next;

    public StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public abstract void assign(StateRecord stateRecord);

    public abstract StateRecord create();

    public StateRecord create(long snapshotId) {
        return withSnapshotId(snapshotId);
    }

    public StateRecord withSnapshotId(long id) {
        StateRecord record = create();
        record.snapshotId = id;
        return record;
    }
}
