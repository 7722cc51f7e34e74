/*
 * Stands in for a renamed piece of Kotlin's standard library: the failure of require, under the
 * names its callers use.
 */
package app.core;

public final class GuardKt {
    private GuardKt() {
    }

    public static void fail(String message) {
        Require.fail(message);
    }
}
