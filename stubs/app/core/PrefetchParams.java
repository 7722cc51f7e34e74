/*
 * What a prefetch of a lazy list item is made for: the item's index and the measured page that
 * was current when it was asked for.
 */
package app.core;

public final class PrefetchParams {
    public final int index;
    public final LazyListMeasuredPage page;

    public PrefetchParams(int index, LazyListMeasuredPage page) {
        this.index = index;
        this.page = page;
    }
}
