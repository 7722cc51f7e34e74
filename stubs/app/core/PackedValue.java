/*
 * Stand-in for Compose UI's TransformOrigin, boxed as the dropdown menu keeps it in a state: the
 * pivot of a layer's scale as fractions of its size, packed (x high, y low). DEFAULT is the
 * centre.
 */
package app.core;

public final class PackedValue {
    public static final long DEFAULT = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);
    public final long packed;

    public PackedValue(long packed) {
        this.packed = packed;
    }
}
