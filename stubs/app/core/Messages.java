/*
 * Stands in for a renamed piece of Kotlin's standard library: the failure of require with a
 * message built around a value, under the names its callers use.
 */
package app.core;

public final class Messages {
    private Messages() {
    }

    public static void throwJoined(String prefix, Object value, String suffix) {
        Require.fail(prefix + value + suffix);
    }
}
