/*
 * The "facts" item of a desktop session's list (SessionFactsBuilder): the desktop's time status
 * against the desktops state that uiState holds.
 */
package app.core;

public final class FactsContent implements tb1 {
    public final DeviceInfo info;
    public final long timestamp;
    public final ja2 uiState;

    public FactsContent(DeviceInfo info, long timestamp, ja2 uiState) {
        this.info = info;
        this.timestamp = timestamp;
        this.uiState = uiState;
    }

    @Override
    public Object d(Object itemScope, Object composer, Object changed) {
        AppHelpers2.DesktopTimeStatus(info, (DesktopsState) uiState.getValue(), timestamp, (gf0) composer, 0);
        return UnitValue.INSTANCE;
    }
}
