/*
 * Stand-in for Compose foundation's FlowLayoutOverflow.OverflowType under its shrunk name.
 */
package app.core;

public enum r81 {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator
}
