/*
 * Why a desktop can't take work now (DesktopsState.stateOf): the list is not loaded (after a
 * failure) or still loading, the list could not be fetched, the device is unknown, disabled or
 * offline.
 */
package app.core;

public enum DeviceStatus implements Blocker {
    NOT_LOADED,
    LOADING,
    NOT_CONNECTED,
    UNAVAILABLE,
    DISABLED,
    OFFLINE
}
