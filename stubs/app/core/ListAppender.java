/*
 * Stands in for a renamed piece of Kotlin's standard library: the mutable list functions of
 * kotlin.collections, under the names its callers use.
 */
package app.core;

public final class ListAppender {
    private ListAppender() {
    }

    public static boolean addAll(java.util.Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    public static boolean appendAll(java.util.Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    public static void sortInPlace(java.util.List list, java.util.Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
