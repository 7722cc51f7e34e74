/*
 * Stand-in for Compose foundation's TextFieldScrollerPosition: how far a one-line (horizontal) or
 * multi-line (vertical) text field has scrolled its text, kept so that the cursor stays in view.
 * offset is a snapshot float, so placing reads it again when it changes.
 */
package app.core;

public class ScrollerPosition {
    public final MutableFloatValue offset = new MutableFloatValue(0f);
    // How far the text can scroll: its size less the field's.
    public float maximum;
    private float previousStart = Float.NaN;
    private float previousTop = Float.NaN;

    /**
     * Takes the cursor's rectangle and the sizes of the field (containerSize) and of the text
     * (textFieldSize) along orientation. A cursor that moved is scrolled into view; the offset
     * always stays within 0..maximum.
     */
    public void update(Object orientation, RectF2 cursorRect, int containerSize, int textFieldSize) {
        float difference = textFieldSize - containerSize;
        maximum = difference;
        if (cursorRect.left != previousStart || cursorRect.top != previousTop) {
            boolean vertical = orientation == Orientation.Vertical;
            float cursorStart = vertical ? cursorRect.top : cursorRect.left;
            float cursorEnd = vertical ? cursorRect.bottom : cursorRect.right;
            float start = offset.getFloatValue();
            float end = start + containerSize;
            float shift;
            if (cursorEnd > end) {
                shift = cursorEnd - end;
            } else if (cursorStart < start) {
                // A cursor taller than the field keeps its end in view, else its start.
                shift = cursorEnd - cursorStart > containerSize ? cursorEnd - end : cursorStart - start;
            } else {
                shift = 0f;
            }
            offset.setFloatValue(start + shift);
            previousStart = cursorRect.left;
            previousTop = cursorRect.top;
        }
        offset.setFloatValue(Math.max(0f, Math.min(offset.getFloatValue(), Math.max(0f, difference))));
    }
}
