/*
 * Stands in for a renamed piece of Kotlin's standard library: the failure of requireNotNull, under
 * the names its callers use.
 */
package app.core;

public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static void fail(String message) {
        Require.fail(message);
    }
}
