/*
 * Defines four constants with no fields or behavior beyond their names and order.
 */
package app.core;

public enum IndicatorMode {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator;
}
