/*
 * Stands in for the renamed failure helpers of Kotlin's require/check/error: s fails a require
 * (IllegalArgumentException), t fails one with the offending value after the message, u fails a
 * check (IllegalStateException).
 */
package app.core;

public final class f5 {
    private f5() {
    }

    public static void s(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void t(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void u(String message) {
        throw new IllegalStateException(message);
    }
}
