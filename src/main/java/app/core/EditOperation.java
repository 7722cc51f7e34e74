/*
 * Lists the three kinds of text edit, in the order insert, delete, replace.
 */
package app.core;

/**
 * Type of the edit operation
 */
public enum EditOperation {
    Insert,
    Delete,
    Replace;

    EditOperation() {
    }
}
