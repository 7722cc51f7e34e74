/*
 * Stands in for a renamed piece of Kotlin's standard library: the failure of require, under the
 * names its callers use.
 */
package app.core;

public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void throwIllegalArgument(String message) {
        Require.fail(message);
    }
}
