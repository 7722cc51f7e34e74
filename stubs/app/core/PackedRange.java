/*
 * Stand-in for Compose's TextRange boxed as an object (packed holds the range), under the name
 * some callers use; the packed helpers hand on to TextRange.
 */
package app.core;

public final class PackedRange {
    public static final long ZERO = 0L;
    public static final long EMPTY = ZERO;
    public static final int sentinel = 0;

    public final long packed;

    public PackedRange(long packed) {
        this.packed = packed;
    }

    public static int start(long range) {
        return TextRange.start(range);
    }

    public static int end(long range) {
        return TextRange.end(range);
    }

    public static int getMin(long range) {
        return TextRange.getMin(range);
    }

    public static int getMax(long range) {
        return TextRange.getMax(range);
    }

    public static boolean equalRanges(long a, long b) {
        return a == b;
    }

    public static boolean equalsRange(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedRange && ((PackedRange) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return "TextRange(" + start(packed) + ", " + end(packed) + ")";
    }
}
