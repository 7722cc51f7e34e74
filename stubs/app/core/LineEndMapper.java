/*
 * Maps the end of a line of a text layout to its visible end: the line's last character that is
 * not white space (the line break and trailing spaces do not show).
 */
package app.core;

import android.text.Layout;

public final class LineEndMapper {
    public final Layout value;

    public LineEndMapper(Layout layout) {
        this.value = layout;
    }

    public int mapOffset(int lineEnd, int lineStart) {
        CharSequence text = value.getText();
        int end = lineEnd;
        while (end > lineStart && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return end;
    }
}
