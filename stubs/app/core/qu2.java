/*
 * Stand-in for Compose UI's Rect under the letter name some callers use, with its edges as a
 * (left), b (top), c (right) and d (bottom): the same rectangle as RectF2, made last in its chain.
 */
package app.core;

public class qu2 extends RectBounds {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public qu2(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
