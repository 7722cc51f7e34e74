/*
 * Packs two floats into one long (an Offset or Size) under the name the edge drawer calls.
 */
package app.core;

public final class FloatPacking {
    private FloatPacking() {
    }

    public static long packFloats(float high, float low) {
        return IntPacking.packFloats(high, low);
    }
}
