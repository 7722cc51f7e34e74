/*
 * Stands in for a renamed piece of Kotlin's standard library: the equality of unsigned values
 * (kotlin.ULong), under the names its callers use.
 */
package app.core;

public final class UnsignedLongs {
    private UnsignedLongs() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }

    public static boolean valuesEqual(long first, long second) {
        return first == second;
    }
}
