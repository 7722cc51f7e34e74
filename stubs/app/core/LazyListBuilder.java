/*
 * Stand-in for Compose foundation's LazyListScope under the name whose callers add items with
 * addItem/addItems; see ListScope. A list's scope object, once a lazy list makes one, is of this
 * type, so it serves every name.
 */
package app.core;

public interface LazyListBuilder extends ListScope {
    /** item(key, content) with the defaults that mask marks: bit 1 the key, bit 2 the type. */
    static void addItem(LazyListBuilder scope, Object key, Object content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }

    default void addItems(int count, Object key, Object contentType, Object itemContent) {
        items(count, key, contentType, itemContent);
    }
}
