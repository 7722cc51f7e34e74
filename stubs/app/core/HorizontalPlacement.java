/*
 * Stands in for Compose material3's MenuPosition.Horizontal: a candidate x for a dropdown menu of
 * the given width, from the anchor's bounds and the window size (packed, width high).
 */
package app.core;

public interface HorizontalPlacement {
    int position(np1 anchorBounds, long windowSize, int menuWidth, LayoutDirection layoutDirection);
}
