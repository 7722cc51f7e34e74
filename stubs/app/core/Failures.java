/*
 * Stands in for a renamed piece of Kotlin's standard library: the failures of require, first and
 * when, under the names its callers use.
 */
package app.core;

public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        Require.fail(message);
    }

    public static void noSuchElement(String message) {
        Errors.throwNoSuchElement(message);
    }

    public static void illegalState(String message) {
        Require.check(message);
    }

    public static void noWhenBranch() {
        Errors.unreachable();
    }
}
