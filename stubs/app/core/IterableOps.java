/*
 * Stands in for a renamed piece of Kotlin's standard library: joinToString and sorted of
 * kotlin.collections, under the names its callers use.
 */
package app.core;

public final class IterableOps {
    private IterableOps() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Transform transform, int defaults) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, defaults);
    }

    public static java.util.List sorted(Iterable iterable) {
        return kotlin.collections.CollectionsKt.sorted(iterable);
    }
}
