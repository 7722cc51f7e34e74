/*
 * Which task rows a sync listing covers: all, the device's own, the ones assigned through a team,
 * or closed ones. It is also the to-do filter the team activity state keeps (ALL by default).
 */
package app.core;

public enum SyncScope {
    ALL, PERSONAL, ASSIGNED, CLOSED
}
