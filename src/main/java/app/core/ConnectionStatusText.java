/*
 * The string resource the assistant screen's blocker chip shows for the desktop connection status.
 */
package app.core;

import com.torderel.app.R;

public final class ConnectionStatusText {
    private ConnectionStatusText() {
    }

    public static int stringResourceFor(DeviceStatus status) {
        switch (status) {
            case NOT_LOADED:
            case LOADING:
                return R.string.desktops_loading;
            case NOT_CONNECTED:
                return R.string.desktop_not_connected;
            case UNAVAILABLE:
                return R.string.desktop_unavailable;
            case DISABLED:
                return R.string.device_remote_off_note;
            default:
                return R.string.desktop_offline;
        }
    }
}
