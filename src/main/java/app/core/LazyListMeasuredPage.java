/*
 * Wraps another measure result, forwarding a through e to it, and carries the list's measured
 * items and sizes. withOffset tries to move the page by a small scroll amount by shifting the
 * existing items' offsets in place rather than measuring again. It returns a new page over the
 * same items list, or null when the shift can't be done that way. getPackedSize packs the wrapped
 * result's e and c values into one long.
 */
package app.core;

import java.util.List;
import java.util.Map;

import app.core.a52;
import app.core.bt0;
import app.core.ch2;
import kotlinx.coroutines.CoroutineScope;

public final class LazyListMeasuredPage implements a52 {
    public final BoardEntry layoutInfo;
    public final int index;
    public final boolean reverseLayout;
    public final float density;
    public final a52 measureResult;
    public final float spacing;
    public final boolean isVertical;
    public final CoroutineScope lanes;
    public final bt0 lazyKey;
    public final long offsetKey;
    public final List items;
    public final int mainAxisSize;
    public final int viewportSize;
    public final int itemCount;
    public final boolean isPlaceholder;
    public final ch2 orientation;
    public final int mainAxisOffset;
    public final int crossAxisOffset;

    public LazyListMeasuredPage(BoardEntry layoutInfo, int index, boolean reverseLayout, float density, a52 measureResult, float spacing, boolean isVertical, CoroutineScope lanes, bt0 lazyKey, long offsetKey, List items, int mainAxisSize, int viewportSize, int itemCount, boolean isPlaceholder, ch2 orientation, int mainAxisOffset, int crossAxisOffset) {
        this.layoutInfo = layoutInfo;
        this.index = index;
        this.reverseLayout = reverseLayout;
        this.density = density;
        this.measureResult = measureResult;
        this.spacing = spacing;
        this.isVertical = isVertical;
        this.lanes = lanes;
        this.lazyKey = lazyKey;
        this.offsetKey = offsetKey;
        this.items = items;
        this.mainAxisSize = mainAxisSize;
        this.viewportSize = viewportSize;
        this.itemCount = itemCount;
        this.isPlaceholder = isPlaceholder;
        this.orientation = orientation;
        this.mainAxisOffset = mainAxisOffset;
        this.crossAxisOffset = crossAxisOffset;
    }

    // Delegates to the wrapped measure result
    @Override public final Map a() {
        return this.measureResult.a();
    }

    @Override public final void b() {
        this.measureResult.b();
    }

    @Override public final int c() {
        return this.measureResult.c();
    }

    @Override public final Transform d() {
        return this.measureResult.d();
    }

    @Override public final int e() {
        return this.measureResult.e();
    }

    // Shifts all items by the given offset without remeasuring; null when that is not possible
    public final LazyListMeasuredPage withOffset(int offset, boolean z) {
        // Any of these cases leaves nothing to shift, so the caller gets null and the items stay
        // untouched.
        if (this.isVertical || this.items.isEmpty() || this.layoutInfo == null) {
            return null;
        }

        int itemsPerLane = this.layoutInfo.sizeWithSpacing;
        // The shifted index must stay within [0, sizeWithSpacing). For example, index 3 with
        // offset 2 gives 1, which is accepted when sizeWithSpacing exceeds 1.
        if (index - offset < 0 || index - offset >= itemsPerLane) {
            return null;
        }

        BoardEntry first = (BoardEntry) CollectionUtils.first(this.items);
        BoardEntry last = (BoardEntry) CollectionUtils.last(this.items);
        if (first.nonScrollable || last.nonScrollable) {
            return null;
        }

        // Both edge items must keep room after the shift. For offset 5 with mainAxisSize 100,
        // first.offset 20, viewportSize 300 and last.offset 250, min(80, 50) = 50 > 5, so the
        // shift proceeds. All checks run before any item is changed.
        if (offset < 0
                ? Math.min(first.offset + first.sizeWithSpacing - mainAxisSize, last.offset + last.sizeWithSpacing - viewportSize) > -offset
                : Math.min(mainAxisSize - first.offset, viewportSize - last.offset) > offset) {
            for (int i = 0, s = items.size(); i < s; i++) {
                BoardEntry item = (BoardEntry) items.get(i);
                if (!item.nonScrollable) {
                    item.offset += offset;
                    // placeableOffsets holds pairs, and only the second entry of each pair (the
                    // odd indices) moves with the item.
                    for (int k = 1, length = item.placeableOffsets.length; k < length; k += 2) {
                        item.placeableOffsets[k] += offset;
                    }
                    // When z is set, item.tracker is queried with the item's key once per
                    // placeable.
                    if (z) {
                        int placeableCount = item.placeables.size();
                        for (int spanIndex = 0; spanIndex < placeableCount; spanIndex++) {
                            androidx.compose.foundation.lazy.layout.b tracker = item.tracker;
                            Object key = item.key;
                            HashUtils.consume(tracker.a.g(key));
                        }
                    }
                }
            }
            return new LazyListMeasuredPage(layoutInfo, index - offset, reverseLayout || offset > 0, offset, measureResult, spacing, isVertical, lanes, lazyKey, offsetKey, items, mainAxisSize, viewportSize, itemCount, isPlaceholder, orientation, mainAxisOffset, crossAxisOffset);
        }

        return null;
    }

    public final long getPackedSize() {
        // e goes in the high 32 bits and c in the low 32. Masking c keeps a negative value from
        // sign-extending over e, so e = 100 and c = 50 pack to (100L << 32) | 50.
        return (((long) measureResult.e()) << 32) | (((long) measureResult.c()) & 0xFFFFFFFFL);
    }
}
