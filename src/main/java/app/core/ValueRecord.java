/*
 * The state value that SnapshotRpc's mutation policy compares field by field: two are equivalent
 * when kind, value, index, count and mode all match. Nothing in the program creates one yet.
 */
package app.core;

public final class ValueRecord {
    public final int kind;
    public final Object value;
    public final int index;
    public final int count;
    public final int mode;

    public ValueRecord(int kind, Object value, int index, int count, int mode) {
        this.kind = kind;
        this.value = value;
        this.index = index;
        this.count = count;
        this.mode = mode;
    }
}
