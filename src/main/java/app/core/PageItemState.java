/*
 * Paging state of a list: the loaded items, the position the user is anchored at (negative for
 * none) and how many items on each side of it stay loaded.
 */
package app.core;

import java.util.List;

public final class PageItemState {
    public final List source;
    public final int anchorIndex;
    public final int window;

    public PageItemState(List source, int anchorIndex, int window) {
        this.source = source;
        this.anchorIndex = anchorIndex;
        this.window = window;
    }

    // The positions of source within window of anchor.
    public NumberRange rangeAround(int anchor, List source) {
        return new NumberRange(Math.max(0, anchor - window), Math.min(source.size() - 1, anchor + window), 1);
    }
}
