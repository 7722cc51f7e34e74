/*
 * Stand-in for Compose material's SheetValue: where a bottom sheet rests (hidden, fully expanded,
 * or partially expanded); some callers name it SheetValue.
 */
package app.core;

public enum SheetPosition {
    Hidden, Expanded, PartiallyExpanded
}
