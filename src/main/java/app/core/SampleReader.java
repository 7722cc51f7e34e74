/*
 * Single-method interface whose read returns an int from coordinates, a buffer value and an
 * offset.
 */
package app.core;

public interface SampleReader {
    int read(LayoutCoordinates path, long buffer, int offset);
}
