/*
 * Stand-in for Compose foundation's LayoutOrientation under its shrunk name: the main axis of a
 * row (Horizontal) or a column (Vertical).
 */
package app.core;

public enum xv1 {
    Horizontal, Vertical
}
