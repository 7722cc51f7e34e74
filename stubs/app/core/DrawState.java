/*
 * Stands in for Compose's CanvasDrawScope.DrawParams: the density, layout direction, canvas and
 * size that a draw scope currently draws with.
 */
package app.core;

public final class DrawState {
    public DensityProvider density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public DrawCanvas canvas;
    public long size;
}
