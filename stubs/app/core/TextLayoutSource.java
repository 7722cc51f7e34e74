/*
 * Stand-in for Compose's internal TextLayout: one paragraph laid out by an Android StaticLayout,
 * with at most maxLines lines (lineCount) and whether the text went on past them.
 */
package app.core;

import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import java.text.BreakIterator;

public final class TextLayoutSource {
    public final Layout layout;
    /** The same layout and its paint, under the names the accessibility range query reads. */
    public final Layout view;
    public final TextPaint paint;
    public final TextUtils.TruncateAt ellipsize;
    public final int lineCount;
    public final boolean didExceedMaxLines;
    /** Space above the first line; the layouts here include no font padding, so it is 0. */
    public final int topPadding = 0;

    public TextLayoutSource(Layout layout, int maxLines, TextUtils.TruncateAt ellipsize) {
        this.layout = layout;
        this.view = layout;
        this.paint = layout.getPaint();
        this.ellipsize = ellipsize;
        this.lineCount = Math.min(layout.getLineCount(), maxLines);
        int last = lineCount - 1;
        // The text went on past the kept lines when the last one is cut short by an ellipsis or
        // ends before the text does.
        this.didExceedMaxLines = layout.getLineCount() > maxLines
                || last >= 0 && (layout.getEllipsisCount(last) > 0 || layout.getLineEnd(last) < layout.getText().length());
    }

    public float getLineTop(int line) {
        return layout.getLineTop(line) + topPadding;
    }

    public float getLineBottom(int line) {
        return layout.getLineBottom(line) + topPadding;
    }

    public int getLineEnd(int line) {
        return layout.getLineEnd(line);
    }

    public float getLineLeft(int line) {
        return layout.getLineLeft(line);
    }

    public float getLineRight(int line) {
        return layout.getLineRight(line);
    }

    /** The bottom of the last kept line. */
    public int getHeight() {
        return lineCount > 0 ? layout.getLineBottom(lineCount - 1) + topPadding : 0;
    }

    /** The word breaks of the text, handed along to a word segment finder. */
    public BreakIterator getLineInfo() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(layout.getText().toString());
        return words;
    }

    public LineEndMapper getOffsetMapper() {
        return new LineEndMapper(layout);
    }
}
