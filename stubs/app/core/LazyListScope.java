/*
 * Stand-in for Compose foundation's LazyListScope: the receiver of a lazy list's content, which
 * adds single items and runs of items, each with an optional key, content type and composable
 * content (the item scope and, for a run, the index are its first arguments).
 */
package app.core;

public interface LazyListScope {
    void item(Object key, Object contentType, Object content);

    /** key and contentType, when given, map an index to the item's key and type. */
    void items(int count, Object key, Object contentType, Object itemContent);

    /** item(key, null, content) with the defaults that mask marks: bit 1 the key. */
    static void item(LazyListScope scope, Object key, Object content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }

    /** item(key, content) with the defaults that mask marks: bit 1 the key. */
    static void header$default(LazyListScope scope, Object key, Object content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }
}
