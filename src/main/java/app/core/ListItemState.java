/*
 * Mutable per-item layout fields, plus a helper that computes the index next to a page.
 */
package app.core;

public final class ListItemState {
    public int index;
    public float weight;
    public int count;
    public ItemLayout layout;
    public boolean visible;

    /* Index just past the last item when moving forward, else just before the first. */
    public static int adjacentIndex(LazyListMeasuredPage page, boolean forward) {
        if (forward) {
            // Indices come from the items themselves: for items 4 to 7, forward gives 8 and
            // backward gives 3.
            return ((BoardEntry) CollectionUtils.last(page.items)).index + 1;
        }
        return ((BoardEntry) CollectionUtils.first(page.items)).index - 1;
    }
}
