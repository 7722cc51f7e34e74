/*
 * Stands in for a shrunk failure helper: b fails a state check with the message.
 */
package app.core;

public final class yn1 {
    private yn1() {
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
