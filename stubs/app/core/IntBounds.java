/*
 * Stands in for Compose UI's IntRect: a rectangle in whole pixels. np1 (its shrunk name) extends
 * it, and IntRects are made as np1.
 */
package app.core;

public class IntBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }
}
