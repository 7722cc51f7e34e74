/*
 * Stand-in for Compose foundation's LazyListScope under the name whose callers add keyed items;
 * see LazyListScope. A list's scope object is of this type.
 */
package app.core;

public interface ListScope extends LazyListScope {
    /** item(key, content) with the defaults that mask marks: bit 1 the key, bit 2 the type. */
    static void item(ListScope scope, Object key, Object content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }
}
