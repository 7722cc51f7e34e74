/*
 * State record holding a ValueState and a second snapshot id. assign copies both fields under
 * AppHelpers.lock, and both create overloads copy only the state into a record tagged with the
 * current or given snapshot id, leaving snapshotId2 at 0.
 */
package app.core;

public final class ForkableRecord extends StateRecord {
    public int snapshotId2;
    public ValueState state;

    public ForkableRecord(long snapshotId, ValueState state) {
        super(snapshotId);
        this.state = state;
    }

    @Override
    public final void assign(StateRecord value) {
        ForkableRecord record = (ForkableRecord)value;
        synchronized(AppHelpers.lock) {
            this.state = record.state;
            this.snapshotId2 = record.snapshotId2;
        }
    }

    @Override
    public final StateRecord create() {
        return new ForkableRecord(Snapshots.current().getId(), this.state);
    }

    @Override
    public final StateRecord create(long snapshotId) {
        return new ForkableRecord(snapshotId, this.state);
    }
}
