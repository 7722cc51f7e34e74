/*
 * Stand-in for the Compose runtime's StateStateRecord: the record of a single-value state.
 */
package app.core;

public final class ValueStateRecord extends StateRecord {
    public Object value;

    public ValueStateRecord(long snapshotId, Object value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assign(StateRecord record) {
        this.value = ((ValueStateRecord) record).value;
    }

    @Override
    public final StateRecord create() {
        return new ValueStateRecord(SnapshotKt.currentSnapshot().getId(), value);
    }
}
