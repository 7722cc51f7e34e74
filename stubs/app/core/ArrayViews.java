/*
 * Stands in for a renamed piece of Kotlin's standard library: asList of kotlin.collections, under
 * the names its callers use.
 */
package app.core;

public final class ArrayViews {
    private ArrayViews() {
    }

    public static <T> java.util.List<T> listOf(T[] elements) {
        return ArrayUtil.asList(elements);
    }
}
