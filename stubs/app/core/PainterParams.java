/*
 * Stands in for the state of Compose's border modifier node: the border width (in dp), the
 * shape it follows, its colour, and the cache of the offscreen drawing it reuses.
 */
package app.core;

public final class PainterParams {
    public final float alpha;
    public final OutlineShape scale;
    public final ColorFilterRef colorFilter;
    public DrawCacheLocal cache;

    public PainterParams(float alpha, OutlineShape scale, ColorFilterRef colorFilter) {
        this.alpha = alpha;
        this.scale = scale;
        this.colorFilter = colorFilter;
    }
}
