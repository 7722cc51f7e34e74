/*
 * Stands in for a renamed piece of Kotlin's standard library: the failure of check, under the
 * names its callers use.
 */
package app.core;

public final class StateChecks {
    private StateChecks() {
    }

    public static void illegalState(String message) {
        Require.check(message);
    }

    public static void throwIllegalState(String message) {
        Require.check(message);
    }
}
