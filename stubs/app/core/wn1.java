/*
 * Stand-in for Compose's precondition failure under its shrunk name: a throws
 * IllegalArgumentException with the message.
 */
package app.core;

public final class wn1 {
    private wn1() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
