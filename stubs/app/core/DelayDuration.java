/*
 * Stand-in for Compose's packed two-float value helpers (Offset and Velocity): arithmetic on the
 * packed longs, x in the high 32 bits and y in the low.
 */
package app.core;

public final class DelayDuration {
    private DelayDuration() {
    }

    public static long plus(long a, long b) {
        return IntPacking.packFloats(IntPacking.highFloat(a) + IntPacking.highFloat(b), IntPacking.lowFloat(a) + IntPacking.lowFloat(b));
    }

    public static long add(long a, long b) {
        return plus(a, b);
    }

    public static long subtract(long a, long b) {
        return IntPacking.packFloats(IntPacking.highFloat(a) - IntPacking.highFloat(b), IntPacking.lowFloat(a) - IntPacking.lowFloat(b));
    }

    public static long scaleBy(float factor, long value) {
        return IntPacking.packFloats(IntPacking.highFloat(value) * factor, IntPacking.lowFloat(value) * factor);
    }

    /** Whether the two packed values are equal. */
    public static boolean isZero(long a, long b) {
        return a == b;
    }

    public static String format(long offset) {
        if ((offset & 0x7FFFFFFF7FFFFFFFL) == IntPacking.UNSPECIFIED) {
            return "Offset.Unspecified";
        }
        return "Offset(" + IntPacking.highFloat(offset) + ", " + IntPacking.lowFloat(offset) + ")";
    }
}
