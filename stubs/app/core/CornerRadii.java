/*
 * Stands in for Compose's CornerRadius arithmetic: a packed corner radius shrunk by an inset,
 * never below zero.
 */
package app.core;

public final class CornerRadii {
    private CornerRadii() {
    }

    public static long inset(float inset, long radius) {
        return IntPacking.packFloats(Math.max(0f, IntPacking.highFloat(radius) - inset), Math.max(0f, IntPacking.lowFloat(radius) - inset));
    }
}
