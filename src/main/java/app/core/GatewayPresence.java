/*
 * The gateway's presence as the status screen reads it; PresenceState is the one kind.
 */
package app.core;

public interface GatewayPresence {
    PresenceState OFFLINE = PresenceState.OFFLINE;

    int ordinal();
}
