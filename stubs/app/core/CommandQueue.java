/*
 * Stand-in for the Compose runtime's MutableVector: a growable list over an array (items, also
 * read as content) with its size in a field (size, also read as count). Callers read the array
 * and size directly; the methods keep both names of each up to date.
 */
package app.core;

import java.util.Arrays;

public final class CommandQueue {
    public Object[] items;
    public Object[] content;
    public int size;
    public int count;

    public CommandQueue(int size, Object[] items) {
        this.items = items;
        this.content = items;
        this.size = size;
        this.count = size;
    }

    private void resize(int newSize) {
        if (items.length < newSize) {
            items = Arrays.copyOf(items, Math.max(newSize, items.length * 2));
            content = items;
        }
        size = newSize;
        count = newSize;
    }

    public boolean add(Object item) {
        resize(size + 1);
        items[size - 1] = item;
        return true;
    }

    // Queues a command: the same as add, under the name a bound reference uses.
    public void enqueue(Object item) {
        add(item);
    }

    // Inserts all of other's items at index.
    public boolean addAll(int index, CommandQueue other) {
        if (other.size == 0) {
            return false;
        }
        int n = other.size;
        int old = size;
        resize(old + n);
        System.arraycopy(items, index, items, index + n, old - index);
        System.arraycopy(other.items, 0, items, index, n);
        return true;
    }

    public Object removeAt(int index) {
        Object removed = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        resize(size - 1);
        items[size] = null;
        return removed;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        resize(0);
    }
}
