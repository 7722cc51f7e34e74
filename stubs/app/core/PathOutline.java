/*
 * Stands in for Compose's Outline.Rounded: an outline that is a rounded rectangle.
 */
package app.core;

public final class PathOutline extends Outline {
    public final RoundRectData roundRect;

    public PathOutline(RoundRectData roundRect) {
        this.roundRect = roundRect;
    }

    @Override
    public RectF2 snapshot() {
        return new RectF2(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom);
    }
}
