/*
 * Where the gateway connection stands: not set up yet, connecting, connected, or offline.
 */
package app.core;

public enum GatewayPhase {
    NOT_CONFIGURED,
    CONNECTING,
    CONNECTED,
    OFFLINE
}
