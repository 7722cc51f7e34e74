/*
 * Which task rows a sync listing covers: the device's own, the ones assigned through a team, or
 * closed ones.
 */
package app.core;

public enum SyncScope {
    PERSONAL, ASSIGNED, CLOSED
}
