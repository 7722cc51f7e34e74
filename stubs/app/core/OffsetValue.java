/*
 * Stand-in for Compose UI's Offset boxed, under the name animation defaults make it by, from two
 * floats or from the packed form; see PackedVec2.
 */
package app.core;

public final class OffsetValue extends Vec2 {
    public OffsetValue(float x, float y) {
        super(x, y);
    }

    public OffsetValue(long packed) {
        super(IntPacking.highFloat(packed), IntPacking.lowFloat(packed));
    }
}
