/*
 * A width and a height in dp held as one long: the float bits of the width sit in the high 32 bits
 * and those of the height in the low 32. Equality and hashing compare the raw bits.
 */
package app.core;

public final class DpSize {
    public final long packedValue;

    public DpSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static final float getWidth(long packed) {
        // The shift keeps the high 32 bits and the int cast drops the sign extension, so the sign
        // of the long does not matter. For example, 0x3F80000040000000 gives width 1.0 and height
        // 2.0.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DpSize) {
            // Raw bits are compared, so two NaN halves with the same bits are equal, while 0.0 and
            // -0.0 are not.
            return this.packedValue == ((DpSize) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long j = this.packedValue;
        // both halves NaN: the unspecified size
        if (j == 9205357640488583168L) {
            return "DpSize.Unspecified";
        }
        return Dp.formatDp(getWidth(j)) + " x " + Dp.formatDp(getHeight(j));
    }
}
