/*
 * Stands in for Compose material3's window-aligned vertical menu position: the menu is aligned in
 * the window height and kept margin away from its edges; a menu that does not fit is centred.
 */
package app.core;

public final class FallbackPlacement implements SampleReader {
    public final Alignment alignment;
    public final int margin;

    public FallbackPlacement(Alignment alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public int read(np1 anchorBounds, long windowSize, int menuHeight) {
        int windowHeight = IntPacking.low(windowSize);
        if (menuHeight >= windowHeight - 2 * margin) {
            return Alignment.CENTER_VERTICALLY.alignVertically(menuHeight, windowHeight);
        }
        int y = alignment.alignVertically(menuHeight, windowHeight);
        return Math.max(margin, Math.min(y, windowHeight - margin - menuHeight));
    }
}
