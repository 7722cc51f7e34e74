/*
 * Callbacks for one text field session: reset, set a target rect, swap or draw field values with
 * IME options, lay out against two rects, then finish or release.
 */
package app.core;

public interface PhaseCallbacks {
    public void reset();

    public void setTarget(RectBounds rect);

    public void swap(EditingValue oldValue, EditingValue newValue);

    public void draw(EditingValue value, InputOptions options, EditCallback onEdit, KeyboardCallback onAction);

    public void clear();

    public void layout(EditingValue value, IndexMapper mapper, ScopeHolder scope, ChatOpenAction action, RectBounds first, RectBounds second);

    public void finish();

    public void release();
}
