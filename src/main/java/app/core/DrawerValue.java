/*
 * Whether a navigation drawer is closed or open.
 */
package app.core;

public enum DrawerValue {
    Closed,
    Open
}
