/*
 * Stand-in for Compose UI's Velocity(x, y) constructor: both axes in pixels per second packed into
 * one long as floats, x in the high 32 bits and y in the low (see PackedVelocity).
 */
package app.core;

public final class VelocityMath {
    private VelocityMath() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
