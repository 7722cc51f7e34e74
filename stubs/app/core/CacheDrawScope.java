/*
 * Stands in for Compose's CacheDrawScope: the scope of a drawWithCache block, with the density,
 * the size and layout direction of what is drawn, and onDraw to hand back the draw block.
 */
package app.core;

public final class CacheDrawScope implements DensityProvider {
    public final DrawScope scope;
    public final Context drawContext = new Context();

    public CacheDrawScope(DrawScope scope) {
        this.scope = scope;
    }

    public float density() {
        return scope.getDensity();
    }

    @Override
    public float getDensity() {
        return scope.getDensity();
    }

    @Override
    public float getFontScale() {
        return scope.getFontScale();
    }

    public DrawOp onDraw(Object block) {
        return new DrawOp(block);
    }

    /** The size and layout direction of the drawing. */
    public final class Context {
        public long getSize() {
            return scope.getSize();
        }

        public LayoutDirection getLayoutDirection() {
            return scope.getLayoutDirection();
        }
    }
}
