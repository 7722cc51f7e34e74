/*
 * Packs two ints (an IntSize or IntOffset) or two floats (an Offset or Size) into one long, the
 * first value in the high 32 bits, as Compose's geometry value classes do.
 */
package app.core;

public final class IntPacking {
    /** Both halves NaN: the unspecified Offset or Size. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    private IntPacking() {
    }

    public static long pack(int high, int low) {
        return ((long) high) << 32 | (low & 0xFFFFFFFFL);
    }

    public static int high(long packed) {
        return (int) (packed >> 32);
    }

    public static int low(long packed) {
        return (int) packed;
    }

    public static long packFloats(float high, float low) {
        return pack(Float.floatToRawIntBits(high), Float.floatToRawIntBits(low));
    }

    public static float highFloat(long packed) {
        return Float.intBitsToFloat(high(packed));
    }

    public static float lowFloat(long packed) {
        return Float.intBitsToFloat(low(packed));
    }
}
