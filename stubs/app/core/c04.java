/*
 * Stand-in for the equality of Compose's packed values (Color) under its shrunk name: a compares two
 * packed colours.
 */
package app.core;

public final class c04 {
    private c04() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
