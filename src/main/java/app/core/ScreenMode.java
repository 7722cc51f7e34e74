/*
 * Which form the team hub shows in place of its home list: a new group, a new team, or joining a
 * team by invite code.
 */
package app.core;

public enum ScreenMode {
    NEW_GROUP,
    NEW_TEAM,
    JOIN
}
