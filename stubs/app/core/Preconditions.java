/*
 * Stands in for a renamed piece of Kotlin's standard library: the failures of require and
 * checkNotNull, under the names its callers use.
 */
package app.core;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        Require.fail(message);
    }

    public static void throwIllegalArgument(String message) {
        Require.fail(message);
    }

    public static <T> T checkNotNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }

    /** The preferences serializer's writeTo, as DataStore's file writer (FileSaver) calls it. */
    public static void writeTo(Object value, java.io.OutputStream output) throws java.io.IOException {
        PreferencesSerializer.writeTo(value, output);
    }
}
