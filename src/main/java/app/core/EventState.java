/*
 * The state a text field draws from: its layout, the highlighted ranges and the paint and colour
 * of the highlight.
 */
package app.core;

public final class EventState {
    public final MutableState primaryRange;
    public final MutableState secondaryRange;
    public final PaintBrush paint;
    public final long highlightColor;
    public final MutableState layout;

    public EventState(MutableState primaryRange, MutableState secondaryRange, PaintBrush paint, long highlightColor, MutableState layout) {
        this.primaryRange = primaryRange;
        this.secondaryRange = secondaryRange;
        this.paint = paint;
        this.highlightColor = highlightColor;
        this.layout = layout;
    }

    public final Measure layoutResult() {
        return (Measure) layout.getValue();
    }
}
