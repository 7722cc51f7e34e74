/*
 * Single-method interface whose read returns an int from coordinates, a buffer value and an
 * offset.
 */
package app.core;

public interface SampleReader {
    int read(np1 path, long buffer, int offset);

    /** The name the dropdown menu calls read by (Compose material3's MenuPosition.Vertical.position). */
    default int position(np1 anchorBounds, long windowSize, int menuHeight) {
        return read(anchorBounds, windowSize, menuHeight);
    }
}
