/*
 * Stand-in for Compose's packed two-float value helpers (Offset and Velocity): arithmetic on the
 * packed longs, x in the high 32 bits and y in the low; an object of this class is one boxed
 * value (value, millis and amount are its callers' names for it).
 */
package app.core;

public final class DelayDuration {
    public final long value;
    public final long millis;
    public final long amount;

    public DelayDuration(long value) {
        this.value = value;
        this.millis = value;
        this.amount = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DelayDuration && ((DelayDuration) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return format(value);
    }

    public static boolean reached(long a, long b) {
        return a == b;
    }

    public static long advance(long a, long b) {
        return plus(a, b);
    }

    public static long diff(long a, long b) {
        return subtract(a, b);
    }

    public static long elapsedBetween(long a, long b) {
        return subtract(a, b);
    }

    public static long computeDelta(float factor, long value) {
        return scaleBy(factor, value);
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
