/*
 * Collects the items of a paged list that lie in a range around its anchor; with an index, only
 * the item there, if it lies in the range.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class PageItems {
    private PageItems() {
    }

    public static List collect(PageItemState state, Integer index, int anchor, NumberRange range) {
        ArrayList items = new ArrayList();
        for (int i = range.first; i <= range.last; i++) {
            if (index == null || index == i) {
                items.add(state.source.get(i));
            }
        }
        return items;
    }
}
