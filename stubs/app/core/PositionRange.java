/*
 * Stand-in for the Compose runtime's reader position as the change-list writer reads it: the
 * current group's start and end.
 */
package app.core;

public final class PositionRange {
    public int start;
    public int end;
}
