/*
 * Stands in for Compose's MutableObjectList: items in a growable array, the first size of them
 * in use.
 */
package app.core;

import java.util.Arrays;

public final class ObjectList {
    public Object[] content = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = item;
    }
}
