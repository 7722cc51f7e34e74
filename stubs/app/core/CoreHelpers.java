/*
 * Stands in for renamed pieces of Kotlin's standard library under the names their callers use: the
 * equality check of Intrinsics, and a fresh list copied from a collection (toList).
 */
package app.core;

public final class CoreHelpers {
    private CoreHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    public static java.util.List initialState(java.util.Collection values) {
        return new java.util.ArrayList(values);
    }
}
