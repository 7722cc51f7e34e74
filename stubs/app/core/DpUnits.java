/*
 * Stand-in for Compose's Dp value class helpers: two dp values are equal when their floats are.
 */
package app.core;

public final class DpUnits {
    private DpUnits() {
    }

    public static boolean equalsDp(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
