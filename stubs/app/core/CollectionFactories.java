/*
 * Stands in for a renamed piece of Kotlin's standard library: setOf of kotlin.collections, under
 * the names its callers use.
 */
package app.core;

public final class CollectionFactories {
    private CollectionFactories() {
    }

    public static <T> java.util.Set<T> setOf(T... elements) {
        return ArrayUtil.setOf(elements);
    }
}
