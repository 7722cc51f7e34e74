/*
 * The selection of a selectable area (ComposeContentFunction 6); nothing in the first commit
 * builds one.
 */
package app.core;

public interface TextSelectionState {
}
