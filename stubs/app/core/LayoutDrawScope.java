/*
 * Stand-in for Compose UI's LayoutNodeDrawScope: a layout node's draw scope over the canvas draw
 * scope that holds its canvas and size.
 */
package app.core;

public final class LayoutDrawScope {
    public final CanvasDrawScope canvasScope;

    public LayoutDrawScope(CanvasDrawScope canvasScope) {
        this.canvasScope = canvasScope;
    }
}
