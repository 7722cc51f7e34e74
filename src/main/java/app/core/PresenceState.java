/*
 * Whether the gateway host is reachable, by ordinal: offline, connecting, online.
 */
package app.core;

public enum PresenceState implements GatewayPresence, Presence {
    OFFLINE,
    CONNECTING,
    ONLINE
}
