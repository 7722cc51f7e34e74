/*
 * Stand-in for Compose foundation's LazyListMeasuredItem as the bundled build renamed it: one
 * measured item of a lazy list page, its index and key, its offset along the main axis (moved in
 * place when a page is shifted without measuring again), its size with and without the spacing
 * after it, its placeables and their packed offsets (x, y pairs).
 */
package app.core;

import androidx.compose.foundation.lazy.layout.b;
import java.util.List;

public final class BoardEntry {
    public final int index;
    public final Object key;
    public int offset;
    public final int size;
    public final int sizeWithSpacing;
    public final boolean nonScrollable;
    public final List placeables;
    public final int[] placeableOffsets;
    public final b tracker;

    public BoardEntry(int index, Object key, int offset, int size, int sizeWithSpacing, boolean nonScrollable, List placeables, b tracker) {
        this.index = index;
        this.key = key;
        this.offset = offset;
        this.size = size;
        this.sizeWithSpacing = sizeWithSpacing;
        this.nonScrollable = nonScrollable;
        this.placeables = placeables;
        this.placeableOffsets = new int[placeables.size() * 2];
        this.tracker = tracker;
    }
}
