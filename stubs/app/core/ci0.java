/*
 * Stand-in for Compose UI's Constraints accessors under their shrunk name: j min width, h max
 * width, i min height, g max height, d whether the width is bounded; see Constraints.
 */
package app.core;

public final class ci0 {
    /** The packed constraints, when ci0 boxes one value (a prefetch request's constraints). */
    public final long value;

    private ci0() {
        this.value = 0L;
    }

    public ci0(long value) {
        this.value = value;
    }

    public static boolean d(long constraints) {
        return Constraints.maxWidth(constraints) != Constraints.INFINITY;
    }

    public static int g(long constraints) {
        return Constraints.maxHeight(constraints);
    }

    public static int h(long constraints) {
        return Constraints.maxWidth(constraints);
    }

    public static int i(long constraints) {
        return Constraints.minHeight(constraints);
    }

    public static int j(long constraints) {
        return Constraints.minWidth(constraints);
    }
}
