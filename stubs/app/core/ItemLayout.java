/*
 * Stands in for the layout that a lazy list item's mutable fields keep (ListItemState.layout);
 * nothing in the app reads it beyond holding it.
 */
package app.core;

public final class ItemLayout {
}
