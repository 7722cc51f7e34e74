/*
 * Stand-in for Compose UI's Velocity members on its packed form (see VelocityMath): the two axes,
 * copy with a default mask (bit 1 keeps x, bit 2 keeps y) and the text form.
 */
package app.core;

public final class PackedVelocity {
    private PackedVelocity() {
    }

    public static float x(long velocity) {
        return Float.intBitsToFloat((int) (velocity >> 32));
    }

    public static float y(long velocity) {
        return Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));
    }

    public static long copy(float x, float y, int defaults, long velocity) {
        return VelocityMath.pack((defaults & 1) != 0 ? x(velocity) : x, (defaults & 2) != 0 ? y(velocity) : y);
    }

    public static String describe(long velocity) {
        return "(" + x(velocity) + ", " + y(velocity) + ") px/sec";
    }
}
