/*
 * Stands in for a renamed piece of Kotlin's standard library: the failure of check, under the
 * names its callers use.
 */
package app.core;

public final class StateErrors {
    private StateErrors() {
    }

    public static void throwIllegalState(String message) {
        Require.check(message);
    }
}
