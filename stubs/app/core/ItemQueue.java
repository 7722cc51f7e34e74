/*
 * Stand-in for androidx.collection's MutableObjectList: a growable list over an array (content,
 * also read as elements) with its size in a field.
 */
package app.core;

import java.util.Arrays;

public final class ItemQueue {
    public Object[] content;
    public Object[] elements;
    public int size;

    public ItemQueue() {
        this(16);
    }

    public ItemQueue(int capacity) {
        content = new Object[Math.max(capacity, 1)];
        elements = content;
    }

    public void ensureCapacity(int capacity) {
        if (content.length < capacity) {
            content = Arrays.copyOf(content, Math.max(capacity, content.length * 3 / 2));
            elements = content;
        }
    }

    // The grow step called with the content it replaces (always the current one here).
    public void ensureCapacity(int capacity, Object[] oldContent) {
        ensureCapacity(capacity);
    }

    public boolean add(Object item) {
        ensureCapacity(size + 1);
        content[size++] = item;
        return true;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    public Object first() {
        if (size == 0) {
            throw new java.util.NoSuchElementException("ObjectList is empty.");
        }
        return content[0];
    }

    public int indexOf(Object item) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(content[i], item)) {
                return i;
            }
        }
        return -1;
    }

    public Object removeAt(int index) {
        Object old = get(index);
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return old;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
