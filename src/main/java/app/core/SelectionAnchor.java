/*
 * Three anchor positions: the cursor, the selection's start and the selection's end.
 */
package app.core;

public enum SelectionAnchor {
    Cursor,
    SelectionStart,
    SelectionEnd
}
