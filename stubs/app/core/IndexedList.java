/*
 * A read view of a list by index, as the composition stack diagnostics walk it.
 */
package app.core;

import java.util.List;

public final class IndexedList {
    public final List list;

    public IndexedList(List list) {
        this.list = list;
    }

    public int count() {
        return list.size();
    }

    public int size() {
        return list.size();
    }

    public Object get(int index) {
        return list.get(index);
    }
}
