/*
 * The text field's scroller position (ScrollerPosition) under the name the vertical text field
 * layout gives it; place is its update.
 */
package app.core;

public class ScrollController extends ScrollerPosition {
    public void place(Object orientation, RectF2 cursorRect, int containerSize, int textFieldSize) {
        update(orientation, cursorRect, containerSize, textFieldSize);
    }
}
