/*
 * Stands in for a renamed piece of Kotlin's standard library: the set functions of
 * kotlin.collections, under the names its callers use.
 */
package app.core;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static java.util.Set plus(java.util.Set set, Iterable elements) {
        return kotlin.collections.SetsKt.plus(set, elements);
    }

    public static java.util.Set plus(java.util.Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }

    public static java.util.Set minus(java.util.Set set, Iterable elements) {
        return kotlin.collections.SetsKt.minus(set, elements);
    }

    public static java.util.Set minus(java.util.Set set, Object element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }

    public static java.util.Set add(java.util.Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }

    public static java.util.LinkedHashSet plusElement(java.util.Collection collection, Object element) {
        java.util.LinkedHashSet result = new java.util.LinkedHashSet(collection); result.add(element); return result;
    }

    public static java.util.Set union(Iterable first, Iterable second) {
        return CollectionUtils.union(first, second);
    }

    public static java.util.Set subtract(Iterable first, Iterable second) {
        return kotlin.collections.CollectionsKt.subtract(first, second);
    }
}
