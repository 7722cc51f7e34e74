/*
 * Stands in for Compose material3's anchor-aligned horizontal menu position: the menu's alignment
 * point is put on the anchor's, then moved by offset (mirrored right to left).
 */
package app.core;

public final class MenuAnchor implements HorizontalPlacement {
    public final Alignment menuAlignment;
    public final Alignment anchorAlignment;
    public final int offset;

    public MenuAnchor(Alignment menuAlignment, Alignment anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public int position(np1 anchorBounds, long windowSize, int menuWidth, LayoutDirection layoutDirection) {
        int anchorPoint = anchorAlignment.alignHorizontally(0, anchorBounds.getWidth(), layoutDirection);
        int menuPoint = menuAlignment.alignHorizontally(0, menuWidth, layoutDirection);
        return anchorBounds.a + anchorPoint - menuPoint + (layoutDirection == LayoutDirection.Ltr ? offset : -offset);
    }
}
