/*
 * Listener with no-op defaults; implementers override only the callbacks they need.
 */
package app.core;

public interface DesktopListener extends StateListener {
    default void onDevicesChanged(SampleReader2 state) {

    }

    default void onSyncTime(long syncTime) {

    }
}
