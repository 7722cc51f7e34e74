/*
 * Stands in for Compose's selection handle anchor: which side of the handle touches the text.
 */
package app.core;

public enum HandlePosition {
    Left, Middle, Right
}
