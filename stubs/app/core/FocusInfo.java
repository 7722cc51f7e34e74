/*
 * Stands in for Compose's FocusState: whether a node has focus.
 */
package app.core;

public interface FocusInfo {
    boolean isFocused();
}
