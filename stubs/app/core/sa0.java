/*
 * Stands in for a renamed piece of Kotlin's standard library: the collection functions of
 * kotlin.collections (firstOrNull, joinToString, sortedWith), under the letters its callers use.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class sa0 {
    private sa0() {
    }

    public static Object R0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static String W0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Transform transform, int defaults) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, defaults);
    }

    public static List f1(Iterable iterable, java.util.Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
