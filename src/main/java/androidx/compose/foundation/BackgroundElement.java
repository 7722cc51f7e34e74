/*
 * Stand-in for Compose foundation's background modifier: fills the node's shape with a colour
 * behind its content.
 */
package androidx.compose.foundation;

import app.core.DrawModifierNode;
import app.core.DrawScope;
import app.core.ModifierNode;
import app.core.ModifierNodeElement;
import app.core.ShapeSource;

public final class BackgroundElement extends ModifierNodeElement {
    public final long color;
    public final ShapeSource shape;

    public BackgroundElement(long color, ShapeSource shape) {
        this.color = color;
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
        return other instanceof BackgroundElement && ((BackgroundElement) other).color == color && ((BackgroundElement) other).shape.equals(shape);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color) * 31 + shape.hashCode();
    }

    static final class Node extends ModifierNode implements DrawModifierNode {
        BackgroundElement element;

        Node(BackgroundElement element) {
            this.element = element;
        }

        @Override
        public void draw(DrawScope scope) {
            scope.drawShape(element.shape, element.color, 1f, 0f);
            scope.drawContent();
        }
    }
}
