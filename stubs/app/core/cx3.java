/*
 * Stand-in for Compose UI's ToggleableState under its shrunk name.
 */
package app.core;

public enum cx3 {
    On,
    Off,
    Indeterminate
}
