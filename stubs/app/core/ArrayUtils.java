/*
 * Stands in for a renamed piece of Kotlin's standard library: the array functions of
 * kotlin.collections, under the names its callers use.
 */
package app.core;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> java.util.List<T> toList(T[] elements) {
        return kotlin.collections.ArraysKt.toList(elements);
    }

    public static <T> java.util.Set<T> toSet(T[] elements) {
        return ArrayUtil.toSet(elements);
    }

    public static void clear(Object[] elements) {
        java.util.Arrays.fill(elements, null);
    }

    public static void clear(float[] elements) {
        java.util.Arrays.fill(elements, 0f);
    }

    public static void fillNull(Object[] elements, int from, int to) {
        java.util.Arrays.fill(elements, from, to, null);
    }
}
