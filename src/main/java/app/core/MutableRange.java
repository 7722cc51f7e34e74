/*
 * Holds an item with start and end offsets and a tag, and converts to an immutable ItemRange once
 * the end is known. Equality and hashing cover all four fields.
 */
package app.core;

public final class MutableRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public MutableRange(int i, int i2, Object obj, String str) {
        this.item = obj;
        this.start = i;
        this.end = i2;
        this.tag = str;
    }

    public final ItemRange toRange(int i) {
        int i2 = this.end;
        // Integer.MIN_VALUE in end marks an unset end, so the caller's value fills it. For
        // example, start 3, end MIN_VALUE and toRange(10) give ItemRange(3, 10, item, tag). The
        // state check below fires only when the argument is itself MIN_VALUE.
        if (i2 == Integer.MIN_VALUE) {
            i2 = i;
        }
        if (!(i2 != Integer.MIN_VALUE)) {
            Preconditions2.checkState("Item.end should be set first");
        }
        return new ItemRange(this.start, i2, this.item, this.tag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            MutableRange mutableRange = obj instanceof MutableRange ? (MutableRange) obj : null;
            if (mutableRange == null || !Equality.areEqual(this.item, mutableRange.item) || this.start != mutableRange.start || this.end != mutableRange.end || !Equality.areEqual(this.tag, mutableRange.tag)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        // A null item contributes 0 to the hash, but tag must be non-null because its hashCode is
        // called directly.
        return this.tag.hashCode() + HashUtils.combine(this.end, HashUtils.combine(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return HashUtils.closeWith(new StringBuilder("MutableRange(item=").append(this.item).append(", start=").append(this.start).append(", end=")
                .append(this.end).append(", tag="), this.tag, ')');
    }
}
