/*
 * Stands in for a renamed piece of Kotlin's standard library: list functions of
 * kotlin.collections, under the names its callers use.
 */
package app.core;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> java.util.List<T> listOf(T... elements) {
        return Equality.listOf(elements);
    }

    public static java.util.List toImmutableList(java.util.List list) {
        return java.util.Collections.unmodifiableList(new java.util.ArrayList(list));
    }

    public static boolean addAll(java.util.Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
