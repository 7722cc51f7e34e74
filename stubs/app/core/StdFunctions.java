/*
 * Stands in for a renamed piece of Kotlin's standard library: the equality check of Intrinsics and
 * listOf of kotlin.collections, under the names its callers use.
 */
package app.core;

public final class StdFunctions {
    private StdFunctions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    public static <T> java.util.List<T> listOf(T[] elements) {
        return Equality.listOf(elements);
    }
}
