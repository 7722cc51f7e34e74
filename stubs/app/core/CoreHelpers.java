/*
 * Stands in for a renamed piece of Kotlin's standard library: the equality check of Intrinsics,
 * under the names its callers use.
 */
package app.core;

public final class CoreHelpers {
    private CoreHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }
}
