/*
 * Stand-in for Compose UI's Offset boxed as an object: x and y packed as floats (x high, y low).
 * Vec2 and OffsetValue extend it, so every boxed offset also has its vector form.
 */
package app.core;

public class PackedVec2 {
    public final long packed;

    public PackedVec2(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedVec2 && ((PackedVec2) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return DelayDuration.format(packed);
    }
}
