/*
 * Stands in for a renamed piece of Kotlin's standard library: the failures of require and of an
 * unsupported call, under the names its callers use.
 */
package app.core;

public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void illegalArgument(String message) {
        Require.fail(message);
    }

    public static void unsupportedOperation(String message) {
        Require.unsupported(message);
    }
}
