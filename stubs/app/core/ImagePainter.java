/*
 * Stand-in for Compose UI's Painter: something drawn into a box of a given size, with the size it
 * has of its own (packed floats, width high). ti2 is its shrunk name; the painters made are
 * BitmapPainter (cx) and VectorPainter.
 */
package app.core;

import android.graphics.Canvas;

public abstract class ImagePainter {
    /** The painter's own size, packed; unspecified (NaN halves) for none. */
    public abstract long getIntrinsicSize();

    public abstract void draw(Canvas canvas, float width, float height, boolean rtl);
}
