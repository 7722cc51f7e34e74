/*
 * Stand-in for Compose's Arrangement (Horizontal, Vertical) under another name that callers use; see ChildArranger; Arrangements and SpacedArrangement implement the chain.
 */
package app.core;

public interface HorizontalArrangement extends VerticalArrangement {
}
