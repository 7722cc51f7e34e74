/*
 * Stand-in for Compose UI's CanvasDrawScope: the size of the area drawn and its draw context,
 * whose transform moves the canvas.
 */
package app.core;

public final class CanvasScope {
    public final DrawScope scope;
    public final Target drawContext = new Target();

    public CanvasScope(DrawScope scope) {
        this.scope = scope;
    }

    public long getSize() {
        return scope.getSize();
    }

    /** The draw context: its transform is the canvas the scope draws on. */
    public final class Target {
        public final Object transform = scope.canvas;
    }
}
