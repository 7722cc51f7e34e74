/*
 * Stands in for Compose material3's window-aligned horizontal menu position: the menu is aligned
 * in the window width and kept inside it; a menu as wide as the window is centred.
 */
package app.core;

public final class MenuPlacement implements HorizontalPlacement {
    public final Alignment alignment;

    public MenuPlacement(Alignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public int position(np1 anchorBounds, long windowSize, int menuWidth, LayoutDirection layoutDirection) {
        int windowWidth = IntPacking.high(windowSize);
        if (menuWidth >= windowWidth) {
            return Alignment.CENTER_HORIZONTALLY.alignHorizontally(menuWidth, windowWidth, layoutDirection);
        }
        int x = alignment.alignHorizontally(menuWidth, windowWidth, layoutDirection);
        return Math.max(0, Math.min(x, windowWidth - menuWidth));
    }
}
