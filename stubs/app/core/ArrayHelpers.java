/*
 * Stands in for a renamed piece of Kotlin's standard library: the array functions of
 * kotlin.collections, under the names its callers use.
 */
package app.core;

public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static Object first(Object[] elements) {
        return ArrayUtil.first(elements);
    }

    public static <T> java.util.List<T> listOf(T... elements) {
        return ArrayUtil.asList(elements);
    }

    public static <T> java.util.Set<T> toSet(T[] elements) {
        return ArrayUtil.toSet(elements);
    }
}
