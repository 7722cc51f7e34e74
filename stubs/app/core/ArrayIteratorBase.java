/*
 * Stand-in for the persistent collections' trie node iterator base: walks a node's flat buffer
 * from index up to size.
 */
package app.core;

import java.util.Iterator;

public abstract class ArrayIteratorBase implements Iterator {
    public Object[] buffer = new Object[0];
    public int size;
    public int index;

    public void reset(Object[] buffer, int size, int index) {
        this.buffer = buffer;
        this.size = size;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }
}
