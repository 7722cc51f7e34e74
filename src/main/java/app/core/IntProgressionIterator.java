/*
 * Walks an arithmetic sequence of ints from start toward end by step, with end itself included, as
 * a read-only iterator. The constructor decides once whether the range is empty. nextInt hands out
 * the current value and advances it until the value equals end.
 */
package app.core;

import java.util.Iterator;

public final class IntProgressionIterator implements Iterator, Effect {
    public final int step;
    public final int end;
    public boolean hasMore;
    public int nextValue;
    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean z = false;
        // The range is non-empty only when start is on the step's side of end. A step of 0 is
        // treated like a negative step. For example, start 3, end 1, step -1 yields 3, 2, 1.
        if (step > 0 ? start <= end : start >= end) {
            z = true;
        }
        this.hasMore = z;
        // For an empty range nextValue is set to end, so the first nextInt sees value == end with
        // hasMore false and throws.
        this.nextValue = z ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        return nextInt();
    }

    public final int nextInt() {
        int value = this.nextValue;
        if (value == this.end) {
            if (!this.hasMore) {
                Errors.throwNoSuchElement();
                return 0;
            }
            // The end value is returned once and hasMore is cleared, so any later call lands in
            // the branch above.
            this.hasMore = false;
            return value;
        }
        this.nextValue = this.step + value;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
