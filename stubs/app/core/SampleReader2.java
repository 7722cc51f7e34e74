/*
 * Stand-in for Compose UI's LayoutCoordinates as a layout-aware node's placement callback is
 * handed them (DesktopListener.onDevicesChanged); nothing here reads them yet.
 */
package app.core;

public interface SampleReader2 {
}
