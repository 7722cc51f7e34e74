/*
 * Stands in for OkHttp's duration check as the app names it: a timeout given in milliseconds must
 * not be negative, and is kept as given.
 */
package app.core;

public final class ConfigReader {
    private ConfigReader() {
    }

    public static long getLong(String name, long millis) {
        if (millis < 0L) {
            throw new IllegalStateException(name + " < 0");
        }
        return millis;
    }
}
