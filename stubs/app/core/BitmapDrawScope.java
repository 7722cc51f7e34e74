/*
 * Stands in for Compose's CanvasDrawScope as a border keeps it for offscreen drawing: a draw
 * scope over the draw state it is pointed at.
 */
package app.core;

public final class BitmapDrawScope extends DrawingScope {
    public final DrawState drawState = new DrawState();
    public final DrawStateContext drawContext = new DrawStateContext(drawState);

    @Override
    public DrawState drawState() {
        return drawState;
    }
}
