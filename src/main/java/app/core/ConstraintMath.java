/*
 * Packed layout constraints (Constraints) under the names the size modifier and the default
 * measure policy use: packing four bounds, merging one set of constraints into another and
 * keeping a width or height within a set.
 */
package app.core;

public final class ConstraintMath {
    private ConstraintMath() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** The inner constraints brought within the outer ones. */
    public static long constrain(long outer, long inner) {
        return Constraints.constrainConstraints(outer, inner);
    }

    public static int constrainWidth(int width, long constraints) {
        return Constraints.constrainWidth(constraints, width);
    }

    public static int constrainHeight(int height, long constraints) {
        return Constraints.constrainHeight(constraints, height);
    }

    public static int clampWidth(int width, long constraints) {
        return Constraints.constrainWidth(constraints, width);
    }

    public static int clampHeight(int height, long constraints) {
        return Constraints.constrainHeight(constraints, height);
    }
}
