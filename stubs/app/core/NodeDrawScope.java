/*
 * Stand-in for Compose UI's LayoutNodeDrawScope: the content draw scope a draw node gets, with
 * the canvas scope it draws through.
 */
package app.core;

public final class NodeDrawScope {
    public final CanvasScope canvasScope;

    public NodeDrawScope(DrawScope scope) {
        this.canvasScope = new CanvasScope(scope);
    }

    public LayoutDirection getLayoutDirection() {
        return canvasScope.scope.getLayoutDirection();
    }

    public void drawContent() {
        canvasScope.scope.drawContent();
    }
}
