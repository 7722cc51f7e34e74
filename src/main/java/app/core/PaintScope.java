/*
 * The draw scope of a text field's decoration: its draw context holds the canvas.
 */
package app.core;

public final class PaintScope {
    public final DrawContext context;

    public PaintScope(DrawContext context) {
        this.context = context;
    }

    public final DrawContext drawContext() {
        return context;
    }

    /** The canvas of one draw pass. */
    public static final class DrawContext {
        private final DrawCanvas canvas;

        public DrawContext(DrawCanvas canvas) {
            this.canvas = canvas;
        }

        public final DrawCanvas canvas() {
            return canvas;
        }
    }
}
