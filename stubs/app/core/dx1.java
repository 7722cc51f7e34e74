/*
 * Stand-in for Compose foundation's LazyListScope under its letter name (a: item(key, content)
 * with defaults); see ListScope. The lazy list's scope object (LazyColumns) is of this type, so it
 * serves every name.
 */
package app.core;

public interface dx1 extends LazyListBuilder {
    /** item(key, content) with the defaults that mask marks: bit 1 the key, bit 2 the type. */
    static void a(dx1 scope, Object key, Object content, int mask) {
        ListScope.item(scope, key, content, mask);
    }
}
