/*
 * Stand-in for Compose UI's VectorPainter: an image vector drawn scaled to the box, its intrinsic
 * size the vector's default size in pixels at the density it was made for.
 */
package app.core;

import android.graphics.Canvas;

public final class VectorPainter extends ti2 {
    public final ImageVector vector;
    private final float density;

    public VectorPainter(ImageVector vector, float density) {
        this.vector = vector;
        this.density = density;
    }

    @Override
    public long getIntrinsicSize() {
        return IntPacking.packFloats(vector.defaultWidth * density, vector.defaultHeight * density);
    }

    @Override
    public void draw(Canvas canvas, float width, float height, boolean rtl) {
        vector.draw(canvas, width, height, vector.tintColor, rtl);
    }
}
