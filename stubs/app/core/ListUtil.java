/*
 * Stands in for a renamed piece of Kotlin's standard library: list functions of
 * kotlin.collections, under the names its callers use.
 */
package app.core;

public final class ListUtil {
    private ListUtil() {
    }

    public static java.util.List toList(Iterable iterable) {
        return CollectionUtils.toList(iterable);
    }

    public static java.util.ArrayList plus(java.util.Collection collection, Iterable elements) {
        return CollectionUtils.plus(collection, elements);
    }
}
