/*
 * Stands in for a renamed piece of Kotlin's standard library: the equality check of Intrinsics,
 * under the names its callers use.
 */
package app.core;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    // CompositionLocalProvider with one value.
    public static void provideLocals(ProvidedLocal value, Object content, Composer composer, int changed) {
        CompositionLocals.provide(value, content, composer, changed);
    }
}
