/*
 * Stand-in for Compose foundation's border modifier: strokes the outline of a shape, inside the
 * node's bounds, over its content.
 */
package app.core;

public final class BorderElement extends ModifierNodeElement {
    public final BorderStroke border;
    public final Shape shape;

    public BorderElement(BorderStroke border, Shape shape) {
        this.border = border;
        this.shape = shape;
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
        return other instanceof BorderElement && ((BorderElement) other).border.equals(border) && ((BorderElement) other).shape.equals(shape);
    }

    @Override
    public int hashCode() {
        return border.hashCode() * 31 + shape.hashCode();
    }

    static final class Node extends ModifierNode implements DrawModifierNode {
        BorderElement element;

        Node(BorderElement element) {
            this.element = element;
        }

        @Override
        public void draw(DrawScope scope) {
            scope.drawContent();
            float width = Math.max(1f, scope.toPx(element.border.width));
            // The stroke is centred on the outline, so inset it by half its width.
            scope.getNativeCanvas().save();
            scope.translate(width / 2f, width / 2f);
            scope.getNativeCanvas().scale((scope.getWidth() - width) / Math.max(1f, scope.getWidth()),
                    (scope.getHeight() - width) / Math.max(1f, scope.getHeight()));
            long color = element.border.brush instanceof SolidBrush ? ((SolidBrush) element.border.brush).value : Colors.BLACK;
            scope.drawShape(element.shape, color, 1f, width);
            scope.getNativeCanvas().restore();
        }
    }
}
