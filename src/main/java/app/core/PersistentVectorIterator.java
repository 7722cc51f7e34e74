/*
 * Steps forward and backward over a vector stored as a tree of 32-slot arrays. The stack field
 * holds the path of arrays from the root to the leaf that contains the current index. After a step
 * crosses a leaf boundary, only the stack levels below the deepest changed level are rebuilt.
 */
package app.core;

public final class PersistentVectorIterator extends IteratorBase {
    public boolean atLast;
    public int depth;
    public Object[] stack;

    public PersistentVectorIterator(Object[] item, int i, int i2, int i3) {
        super(i, i2);
        this.depth = i3;
        Object[] objArr = new Object[i3];
        this.stack = objArr;
        boolean z = false;
        if (i == i2) {
            z = true;
        }
        this.atLast = z;
        objArr[0] = item;
        // The end position holds no element, so the path is built for the last element instead,
        // and atLast records that offset.
        rebuildStack(i - (z ? 1 : 0), 1);
    }

    public final Object current() {
        // The low five bits of index pick the slot within the leaf.
        return ((Object[]) this.stack[this.depth - 1])[this.index & 31];
    }

    public final void rebuildStack(int i, int i2) {
        for (int i3 = (this.depth - i2) * 5; i2 < this.depth; i3 -= 5) {
            this.stack[i2] = ((Object[]) this.stack[i2 - 1])[AppUtils2.extractBitsB(i, i3)];
            i2++;
        }
    }

    public final void skipFullLeaves(int i) {
        int i2 = 0;
        while (true) {
            int i3 = i2;
            // Counts the low index chunks equal to i (0 after a forward step, 31 after a backward
            // one); if there are none, the leaf is unchanged.
            if (AppUtils2.extractBitsB(this.index, i2) == i) {
                i2 = i3 + 5;
            } else if (i3 <= 0) {
                return;
            } else {
                rebuildStack(this.index, ((this.depth - 1) - (i3 / 5)) + 1);
                return;
            }
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object current = current();
            this.index++;
            if (this.index == this.end) {
                this.atLast = true;
            } else {
                skipFullLeaves(0);
            }
            return current;
        }
        Errors.reportError();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.index--;
            if (this.atLast) {
                this.atLast = false;
            } else {
                skipFullLeaves(31);
            }
            return current();
        }
        Errors.reportError();
        return null;
    }
}
