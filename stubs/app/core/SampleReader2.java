/*
 * Stands in for Compose UI's LayoutCoordinates under the name a layout-aware node's placement
 * callback is handed them (DesktopListener.onDevicesChanged) and a selectable text's anchor reader
 * (SeekIndex) reads them by: whether the coordinates are still attached. NodeCoordinates gives it.
 */
package app.core;

public interface SampleReader2 {
    boolean isAttached();

    /** An offset in these coordinates (packed floats) in the root's. */
    long toRoot(long local);
}
