/*
 * Stand-in for Compose's TextUnit packing: the unit type in the high 32 bits (1 sp, 2 em, 0
 * unspecified) and the float value in the low 32 bits.
 */
package app.core;

public final class TextUnits {
    public static final long SP = 0x100000000L;
    public static final long EM = 0x200000000L;
    public static final long UNSPECIFIED = 0x7FC00000L;

    private TextUnits() {
    }

    public static long pack(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long sp(float value) {
        return pack(value, SP);
    }

    public static long spOf(double value) {
        return sp((float) value);
    }

    public static float value(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }

    public static boolean isEm(long textUnit) {
        return (textUnit & 0xFF00000000L) == EM;
    }

    public static boolean isUnspecified(long textUnit) {
        return (textUnit & 0xFF00000000L) == 0;
    }

    public static float valueOf(long textUnit) {
        return value(textUnit);
    }

    /** The unit type: 0 unspecified, SP or EM. */
    public static long typeOf(long textUnit) {
        return textUnit & 0xFF00000000L;
    }
}
