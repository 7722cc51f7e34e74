/*
 * Stand-in for Compose UI's BitmapPainter under its shrunk name: the image drawn scaled to the box.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class cx extends ti2 {
    public final bi image;
    private final long size;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** The filter quality the bitmap is scaled with (g; 1, low, is the default); the paint always filters. */
    public int g = 1;

    public cx(bi image, long size) {
        this.image = image;
        this.size = size;
    }

    @Override
    public long getIntrinsicSize() {
        return IntPacking.packFloats((float) (size >> 32), (float) (int) size);
    }

    @Override
    public void draw(Canvas canvas, float width, float height, boolean rtl) {
        canvas.drawBitmap(image.a, null, new RectF(0f, 0f, width, height), paint);
    }
}
