/*
 * Stand-in for Compose UI's Size: a width and height packed as floats (width high, height low),
 * boxed where a state holds one, with the helpers that callers use on the packed form.
 */
package app.core;

public final class SizeUtil {
    public static final long UNSPECIFIED = IntPacking.UNSPECIFIED;

    public final long packedValue;

    public SizeUtil(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float widthOf(long size) {
        return IntPacking.highFloat(size);
    }

    public static float heightOf(long size) {
        return IntPacking.lowFloat(size);
    }

    public static float minDimension(long size) {
        return Math.min(Math.abs(widthOf(size)), Math.abs(heightOf(size)));
    }

    public static boolean isEmpty(long size) {
        return widthOf(size) <= 0f || heightOf(size) <= 0f;
    }

    public static boolean sizeEquals(long a, long b) {
        return a == b;
    }

    public static boolean isSame(long a, long b) {
        return a == b;
    }

    public static String describe(long size) {
        return size == UNSPECIFIED ? "Size.Unspecified" : "Size(" + widthOf(size) + ", " + heightOf(size) + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeUtil && ((SizeUtil) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return describe(packedValue);
    }
}
