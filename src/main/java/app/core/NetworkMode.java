/*
 * Two network modes, ordinals following declaration order: ON, then OFF.
 */
package app.core;

public enum NetworkMode {
    NETWORK_ON,
    NETWORK_OFF;

    private NetworkMode() {
    }
}
