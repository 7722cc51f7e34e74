/*
 * Stands in for a renamed piece of Kotlin's standard library: take and takeLast of
 * kotlin.collections, under the names its callers use.
 */
package app.core;

public final class ListOps {
    private ListOps() {
    }

    public static java.util.List take(Iterable iterable, int count) {
        return CollectionUtils.take(iterable, count);
    }

    public static java.util.List takeItems(int count, Iterable iterable) {
        return CollectionUtils.take(iterable, count);
    }

    public static java.util.List takeLast(int count, java.util.List list) {
        return CollectionUtils.takeLast(count, list);
    }
}
