/*
 * Decides, for one text segment, whether its bounds count as inside the area that a text-range
 * query asks for.
 */
package app.core;

import android.graphics.RectF;

public interface RangeComparator {
    boolean compare(RectF segmentBounds, RectF area);
}
