/*
 * Stands in for Compose UI's LayoutCoordinates under the name a selectable text's anchor reader
 * (SeekIndex) reads it by: whether the coordinates are still attached. NodeCoordinates gives it.
 */
package app.core;

public interface SampleReader2 {
    boolean isAttached();
}
