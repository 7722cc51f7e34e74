/*
 * Leading-margin span that reserves no width and draws nothing. On the last line of a layout, when
 * that line is ellipsized, it translates the canvas horizontally by the sum of the Notifier
 * leading and ellipsis offsets for that line.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Without a layout or paint the offsets cannot be measured, so nothing is done.
        if (layout == null || paint == null) {
            return;
        }
        int lineForOffset = layout.getLineForOffset(start);
        // Only the layout's final line is adjusted.
        if (lineForOffset != layout.getLineCount() - 1) {
            return;
        }
        LayoutSettings settings = LayoutDefaults.SETTINGS;
        // Lines that have no ellipsized characters are left in place.
        if (layout.getEllipsisCount(lineForOffset) <= 0) {
            return;
        }
        // shift the ellipsized last line
        float leading = Notifier.leadingOffset(layout, lineForOffset, paint);
        float offset = Notifier.ellipsisOffset(layout, lineForOffset, paint) + leading;
        // A zero sum skips the translate call.
        if (offset == 0.0f) {
            return;
        }
        canvas.translate(offset, 0.0f);
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }
}
