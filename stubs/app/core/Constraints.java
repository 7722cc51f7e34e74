/*
 * Stand-in for Compose UI's layout constraints: a minimum and maximum width and height packed into
 * one long, 16 bits each (min width, max width, min height, max height from the high bits down).
 * A maximum of INFINITY (stored as 0xFFFF) means unbounded.
 */
package app.core;

public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int MASK = 0xFFFF;

    /** Packed constraints held as an object, for printing (the code mostly passes the long itself). */
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    private static long field(int value, boolean max) {
        if (max && value == INFINITY) {
            return MASK;
        }
        return Math.max(0, Math.min(value, MASK - 1));
    }

    private static int read(long constraints, int shift, boolean max) {
        int value = (int) ((constraints >>> shift) & MASK);
        return max && value == MASK ? INFINITY : value;
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth, false) << 48 | field(maxWidth, true) << 32 | field(minHeight, false) << 16 | field(maxHeight, true);
    }

    public static long fixed(int width, int height) {
        return of(width, width, height, height);
    }

    public static int minWidth(long c) {
        return read(c, 48, false);
    }

    public static int maxWidth(long c) {
        return read(c, 32, true);
    }

    public static int minHeight(long c) {
        return read(c, 16, false);
    }

    public static int maxHeight(long c) {
        return read(c, 0, true);
    }

    // The same bounds under the names the size modifier reads them by.
    public static int minWidthOf(long c) {
        return minWidth(c);
    }

    public static int maxWidthOf(long c) {
        return maxWidth(c);
    }

    public static int minHeightOf(long c) {
        return minHeight(c);
    }

    public static int maxHeightOf(long c) {
        return maxHeight(c);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != INFINITY;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != INFINITY;
    }

    public static boolean hasFixedWidth(long c) {
        return minWidth(c) == maxWidth(c);
    }

    public static boolean hasFixedHeight(long c) {
        return minHeight(c) == maxHeight(c);
    }

    public static int constrainWidth(long c, int width) {
        return Math.max(minWidth(c), Math.min(width, maxWidth(c)));
    }

    public static int constrainHeight(long c, int height) {
        return Math.max(minHeight(c), Math.min(height, maxHeight(c)));
    }

    /** Coerces a packed size (width high, height low) into the constraints. */
    public static long constrain(long c, long size) {
        return IntPacking.pack(constrainWidth(c, IntPacking.high(size)), constrainHeight(c, IntPacking.low(size)));
    }

    /** Narrows the outer constraints by the inner ones, keeping each bound inside the outer. */
    public static long constrainConstraints(long outer, long inner) {
        return of(constrainWidth(outer, minWidth(inner)), constrainWidth(outer, maxWidth(inner)),
                constrainHeight(outer, minHeight(inner)), constrainHeight(outer, maxHeight(inner)));
    }

    /** Shrinks (or grows, for negative values) every bound by the given amounts. */
    public static long offset(long c, int horizontal, int vertical) {
        int maxW = maxWidth(c);
        int maxH = maxHeight(c);
        return of(Math.max(0, minWidth(c) + horizontal), maxW == INFINITY ? INFINITY : Math.max(0, maxW + horizontal),
                Math.max(0, minHeight(c) + vertical), maxH == INFINITY ? INFINITY : Math.max(0, maxH + vertical));
    }

    public static long loosen(long c) {
        return of(0, maxWidth(c), 0, maxHeight(c));
    }

    public static String toString(long c) {
        return "Constraints(minWidth = " + minWidth(c) + ", maxWidth = " + maxWidth(c) + ", minHeight = " + minHeight(c) + ", maxHeight = " + maxHeight(c) + ")";
    }

    @Override
    public String toString() {
        return toString(value);
    }
}
