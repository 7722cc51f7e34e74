/*
 * Stand-in for Compose UI's PopupPositionProvider under its shrunk name: a(anchorBounds, windowSize,
 * layoutDirection, popupContentSize) gives the popup's packed offset (sizes packed as IntSize).
 */
package app.core;

public interface no2 {
    long a(np1 anchorBounds, long windowSize, uu1 layoutDirection, long popupContentSize);
}
