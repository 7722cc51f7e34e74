/*
 * Stands in for a renamed piece of Kotlin's standard library: the failure of a when without a
 * matching branch, under the names its callers use.
 */
package app.core;

public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        Errors.unreachable();
    }
}
