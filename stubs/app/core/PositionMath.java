/*
 * Stands in for the Compose popup helper that keeps a popup inside the window along one axis.
 */
package app.core;

public final class PositionMath {
    private PositionMath() {
    }

    /**
     * Returns where a popup of the given size starts so that it stays inside the window. In a
     * right-to-left layout the popup ends at the anchor point instead of starting there.
     */
    public static int align(int start, int size, int windowSize, boolean ltr) {
        int position = ltr ? start : start - size;
        return Math.max(0, Math.min(position, windowSize - size));
    }
}
