/*
 * The gateway's presence as the gateway screen reads it; PresenceState is the one kind.
 */
package app.core;

public interface Presence {
    PresenceState OFFLINE = PresenceState.OFFLINE;

    int ordinal();
}
