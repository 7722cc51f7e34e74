/*
 * Single-method interface whose read returns an int from coordinates, a buffer value and an
 * offset.
 */
package app.core;

public interface SampleReader {
    int read(np1 path, long buffer, int offset);
}
