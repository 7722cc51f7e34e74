/*
 * Stand-in for Compose UI's DrawContext of a CanvasDrawScope (its owner): the owner's canvas,
 * size, density and layout direction, and the graphics layer being drawn into.
 */
package app.core;

public final class DrawScopeImpl {
    public final LayerDrawScope owner;
    public KindLayer graphicsLayer;

    DrawScopeImpl(LayerDrawScope owner) {
        this.owner = owner;
    }

    public DrawCanvas getCanvas() {
        return owner.drawParams.canvas;
    }

    public void setCanvas(DrawCanvas canvas) {
        owner.drawParams.canvas = canvas;
    }

    public long getSize() {
        return owner.drawParams.size;
    }

    public void setSize(long size) {
        owner.drawParams.size = size;
    }

    public void setDensity(Density density) {
        owner.drawParams.density = density;
    }

    public void setLayoutDirection(LayoutDirection layoutDirection) {
        owner.drawParams.layoutDirection = layoutDirection;
    }
}
