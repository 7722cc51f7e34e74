/*
 * Stands in for Compose's Outline.Rectangle: an outline that is a plain rectangle.
 */
package app.core;

public final class PathOutline2 extends Outline {
    public final RectF2 rect;

    public PathOutline2(RectF2 rect) {
        this.rect = rect;
    }

    @Override
    public RectF2 snapshot() {
        return rect;
    }
}
