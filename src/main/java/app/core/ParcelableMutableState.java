/*
 * Keeps one value in a chain of ValueStateRecord objects headed by current, and reads and writes
 * it through SnapshotKt so that each snapshot resolves its own record. The policy decides when a
 * write is skipped and when mergeRecords can settle a conflict. writeToParcel stores the value and
 * then a policy index.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableState extends StateObjectBase implements Parcelable, ObservableState, SnapshotState {
    public static final Parcelable.Creator<ParcelableMutableState> CREATOR = new ParcelableMutableStateCreator();
    public final SnapshotMutationPolicy policy;
    /**
     * Head of the record chain. setFirstStateRecord replaces it, and every accessor starts its
     * search from it.
     */
    public ValueStateRecord current;

    public ParcelableMutableState(Object value, SnapshotMutationPolicy policy) {
        this.policy = policy;
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        ValueStateRecord easy = new ValueStateRecord(snapshot.getId(), value);
        // Outside the global snapshot, also chain a record for snapshot id 1
        if (!(snapshot instanceof GlobalSnapshot)) {
            easy.next = new ValueStateRecord(1L, value);
        }
        this.current = easy;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.current;
    }

    @Override
    public final SnapshotMutationPolicy getSnapshot() {
        return this.policy;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord1, StateRecord stateRecord2, StateRecord stateRecord3) {
        ValueStateRecord previous = (ValueStateRecord) stateRecord1;
        Object value = ((ValueStateRecord) stateRecord2).value;
        Object value2 = ((ValueStateRecord) stateRecord3).value;
        // Returns stateRecord2 when the policy treats the values of stateRecord2 and stateRecord3
        // as equivalent, and returns null otherwise.
        return this.policy.equivalent(value, value2) ? stateRecord2 : null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Object getValue() {
        return ((ValueStateRecord) SnapshotKt.readable(this.current, this)).value;
    }

    @Override
    public final void setValue(Object value) {
        ValueStateRecord readable = (ValueStateRecord) SnapshotKt.firstReadable(this.current);
        // An equivalent value ends the call before the lock is taken, so no record is written and
        // notifyWrite never runs.
        if (this.policy.equivalent(readable.value, value)) {
            return;
        }
        ValueStateRecord first = this.current;
        Snapshot currentSnapshot;
        // The snapshot is read and its writable record is obtained under one hold of the lock, so
        // the record matches the snapshot that is later passed to notifyWrite.
        synchronized (SnapshotKt.lock) {
            currentSnapshot = SnapshotKt.currentSnapshot();
            ((ValueStateRecord) SnapshotKt.writableRecord(first, this, currentSnapshot, readable)).value = value;
        }
        SnapshotKt.notifyWrite(currentSnapshot, this);
    }

    @Override
    public final void setFirstStateRecord(StateRecord stateRecord) {
        this.current = (ValueStateRecord) stateRecord;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableState(value=");
        // Takes firstReadable instead of readable and gives text such as
        // MutableState(value=5)@12345.
        sb.append(((ValueStateRecord) SnapshotKt.firstReadable(this.current)).value);
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int policyIndex;
        parcel.writeValue(getValue());
        SnapshotMutationPolicy structuralPolicy = Alignment.STRUCTURAL_EQUALITY;
        SnapshotMutationPolicy currentPolicy = this.policy;
        // The index 0, 1 or 2 is written after the value. Any other policy reaches Require.fail,
        // and the method returns before any index is written.
        if (currentPolicy.equals(structuralPolicy)) {
            policyIndex = 0;
        } else if (currentPolicy.equals(Alignment.REFERENTIAL_EQUALITY)) {
            policyIndex = 1;
        } else if (currentPolicy.equals(Alignment.NEVER_EQUAL)) {
            policyIndex = 2;
        } else {
            Require.fail("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
        }
        parcel.writeInt(policyIndex);
    }
}
