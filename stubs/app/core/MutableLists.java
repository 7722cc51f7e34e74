/*
 * Stands in for a renamed piece of Kotlin's standard library: sortWith of kotlin.collections,
 * under the names its callers use.
 */
package app.core;

public final class MutableLists {
    private MutableLists() {
    }

    public static void sortWith(java.util.List list, java.util.Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
