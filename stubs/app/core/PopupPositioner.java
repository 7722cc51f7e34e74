/*
 * Stands in for Compose UI's PopupPositionProvider under the name some callers use: places a popup
 * of a given size next to its anchor inside the window. Sizes and offsets are packed as x in the
 * high 32 bits and y in the low 32 bits.
 */
package app.core;

public interface PopupPositioner {
    long computeOffset(IntBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize);
}
