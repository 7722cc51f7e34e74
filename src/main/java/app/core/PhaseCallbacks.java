/*
 * Callbacks for one text field session: reset, set a target rect, swap or draw field values with
 * IME options, lay out against two rects, then finish or release.
 */
package app.core;

public interface PhaseCallbacks {
    public void reset();

    public void setTarget(RectF2 rect);

    public void swap(TextFieldValue oldValue, TextFieldValue newValue);

    public void draw(TextFieldValue value, ImeOptions options, EditCallback onEdit, KeyboardCallback onAction);

    public void clear();

    public void layout(TextFieldValue value, IndexMapper mapper, ScopeHolder scope, ChatOpenAction action, RectF2 first, RectF2 second);

    public void finish();

    public void release();
}
