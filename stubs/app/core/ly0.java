/*
 * Stand-in for Compose UI's Dp under its shrunk name: a is equals.
 */
package app.core;

public final class ly0 {
    private ly0() {
    }

    public static boolean a(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
