/*
 * Stands in for Compose UI's PopupPositionProvider under the name the dropdown menu gives it: the
 * popup's packed offset from the anchor's bounds, the window size and the content size (packed,
 * width high). It is also the shrunk no2 that popups take.
 */
package app.core;

public interface PositionProvider extends no2 {
    long calculatePosition(np1 anchorBounds, long windowSize, LayoutDirection layoutDirection, long contentSize);

    @Override
    default long a(np1 anchorBounds, long windowSize, uu1 layoutDirection, long popupContentSize) {
        return calculatePosition(anchorBounds, windowSize, (LayoutDirection) layoutDirection, popupContentSize);
    }
}
