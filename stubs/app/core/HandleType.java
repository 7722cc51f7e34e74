/*
 * Stand-in for Compose foundation's selection handle kind.
 */
package app.core;

public enum HandleType {
    Cursor,
    SelectionStart,
    SelectionEnd
}
