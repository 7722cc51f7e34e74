/*
 * Stand-in for Compose UI's graphics layer modifier: the content is drawn scaled about its
 * transform origin, clipped to a shape when clip is set, and at the layer's alpha. A layer block,
 * when given, sets those values (as a GraphicsLayerScope) each time the layer draws, so the states
 * it reads draw the layer again when written.
 */
package app.core;

import android.graphics.Canvas;

public final class GraphicsLayerElement extends ModifierNodeElement {
    public final Transform block;
    public final float alpha;
    public final Shape shape;
    public final boolean clip;

    public GraphicsLayerElement(Transform block, float alpha, Shape shape, boolean clip) {
        this.block = block;
        this.alpha = alpha;
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
        node.invalidateDraw();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GraphicsLayerElement)) {
            return false;
        }
        GraphicsLayerElement o = (GraphicsLayerElement) other;
        return java.util.Objects.equals(o.block, block) && o.alpha == alpha && java.util.Objects.equals(o.shape, shape) && o.clip == clip;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(block, alpha, shape, clip);
    }

    static final class Node extends ModifierNode implements DrawModifierNode, LayerScope {
        GraphicsLayerElement element;
        private float alpha;
        private float scaleX;
        private float scaleY;
        private long transformOrigin;

        Node(GraphicsLayerElement element) {
            this.element = element;
        }

        @Override
        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        @Override
        public void setScaleX(float scaleX) {
            this.scaleX = scaleX;
        }

        @Override
        public void setScaleY(float scaleY) {
            this.scaleY = scaleY;
        }

        /** Pivot as fractions of the size, packed (x high, y low). */
        @Override
        public void setTransformOrigin(long origin) {
            this.transformOrigin = origin;
        }

        @Override
        public void draw(DrawScope scope) {
            alpha = element.alpha;
            scaleX = 1f;
            scaleY = 1f;
            transformOrigin = IntPacking.packFloats(0.5f, 0.5f);
            if (element.block != null) {
                element.block.transform(this);
            }
            Canvas canvas = scope.canvas;
            int saved = canvas.save();
            float width = scope.getWidth();
            float height = scope.getHeight();
            if (scaleX != 1f || scaleY != 1f) {
                canvas.scale(scaleX, scaleY, width * IntPacking.highFloat(transformOrigin), height * IntPacking.lowFloat(transformOrigin));
            }
            if (element.clip) {
                scope.clipShape(element.shape != null ? element.shape : ShapeSource.RECTANGLE);
            }
            if (alpha < 1f) {
                canvas.saveLayerAlpha(0f, 0f, width, height, Math.round(Math.max(0f, alpha) * 255));
            }
            scope.drawContent();
            canvas.restoreToCount(saved);
        }
    }
}
