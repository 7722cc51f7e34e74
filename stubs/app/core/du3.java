/*
 * Stand-in for Compose's TextGeometricTransform under its shrunk name: the horizontal scale (a)
 * and skew (b) of a span's glyphs.
 */
package app.core;

public final class du3 {
    public final float a;
    public final float b;

    public du3(float scaleX, float skewX) {
        this.a = scaleX;
        this.b = skewX;
    }
}
