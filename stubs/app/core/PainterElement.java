/*
 * The modifier element of Compose foundation's Image (cz3.b): sizes its node to the painter's own
 * size unless constrained otherwise, and draws the painter in the node, scaled as its content
 * scale says, centred, at the given alpha.
 */
package app.core;

import android.graphics.Canvas;

public final class PainterElement extends ModifierNodeElement {
    public final ImagePainter painter;
    public final pi0 contentScale;
    public final float alpha;

    public PainterElement(ImagePainter painter, pi0 contentScale, float alpha) {
        this.painter = painter;
        this.contentScale = contentScale;
        this.alpha = alpha;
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
        return other instanceof PainterElement && ((PainterElement) other).painter == painter
                && ((PainterElement) other).contentScale == contentScale && ((PainterElement) other).alpha == alpha;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(painter) * 31 + Float.hashCode(alpha);
    }

    static final class Node extends ModifierNode implements MeasureModifierNode, DrawModifierNode {
        PainterElement element;

        Node(PainterElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(ResourceFactory scope, u42 measurable, long constraints) {
            long size = element.painter.getIntrinsicSize();
            int width = Constraints.constrainWidth(constraints, Math.round(IntPacking.highFloat(size)));
            int height = Constraints.constrainHeight(constraints, Math.round(IntPacking.lowFloat(size)));
            final Placeable placeable = measurable.measure(Constraints.of(width, width, height, height));
            return scope.createDefault(width, height, null, placement -> {
                Layout2.place((Layout2) placement, placeable, 0, 0);
                return UnitValue.INSTANCE;
            });
        }

        @Override
        public void draw(DrawScope scope) {
            Canvas canvas = scope.getNativeCanvas();
            float width = scope.getWidth();
            float height = scope.getHeight();
            long size = element.painter.getIntrinsicSize();
            float imageWidth = IntPacking.highFloat(size);
            float imageHeight = IntPacking.lowFloat(size);
            float drawWidth = width;
            float drawHeight = height;
            if (element.contentScale != null && element.contentScale.crop && imageWidth > 0f && imageHeight > 0f) {
                float scale = Math.max(width / imageWidth, height / imageHeight);
                drawWidth = imageWidth * scale;
                drawHeight = imageHeight * scale;
            }
            int saved = element.alpha < 1f
                    ? canvas.saveLayerAlpha(0f, 0f, width, height, Math.round(element.alpha * 255f))
                    : canvas.save();
            canvas.clipRect(0f, 0f, width, height);
            canvas.translate((width - drawWidth) / 2f, (height - drawHeight) / 2f);
            element.painter.draw(canvas, drawWidth, drawHeight, scope.isRightToLeft());
            canvas.restoreToCount(saved);
            scope.drawContent();
        }
    }
}
