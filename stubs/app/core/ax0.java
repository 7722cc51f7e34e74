/*
 * Stand-in for Compose foundation's wrap-content Direction under its shrunk name: the axes on
 * which a wrap-content node (CustomLayoutNode) lets its child be smaller than the incoming minimum.
 */
package app.core;

public enum ax0 {
    Vertical,
    Horizontal,
    Both
}
