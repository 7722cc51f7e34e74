/*
 * Stand-in for Compose UI's LayoutState as a coordinator's alignment query compares it (only the value its callers name).
 */
package app.core;

public enum NodeLayoutState {
    Measuring
}
