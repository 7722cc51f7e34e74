/*
 * Stand-in for Compose animation's AnimationVector2D: the two floats an offset animates as.
 */
package app.core;

public class Vec2 extends PackedVec2 {
    public final float x;
    public final float y;

    public Vec2(float x, float y) {
        super(IntPacking.packFloats(x, y));
        this.x = x;
        this.y = y;
    }
}
