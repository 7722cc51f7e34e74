/*
 * Stand-in for androidx.collection's MutableObjectList by letters, as some callers use it as a
 * stack: b(item) adds, h() tells whether any is left, j(index) removes, b is the size.
 */
package app.core;

import java.util.Arrays;

public final class v92 {
    public Object[] a;
    public int b;

    public v92(int capacity) {
        a = new Object[Math.max(capacity, 1)];
    }

    public void b(Object item) {
        if (b == a.length) {
            a = Arrays.copyOf(a, b * 2);
        }
        a[b++] = item;
    }

    public boolean h() {
        return b != 0;
    }

    public Object j(int index) {
        if (index < 0 || index >= b) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (b - 1));
        }
        Object old = a[index];
        System.arraycopy(a, index + 1, a, index, b - index - 1);
        a[--b] = null;
        return old;
    }

    /** Adds every item of items (addAll). */
    public void b(java.util.List items) {
        for (Object item : items) {
            b(item);
        }
    }
}
