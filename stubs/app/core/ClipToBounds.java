/*
 * Stand-in for Compose UI's clipToBounds modifier: content drawn outside the node's bounds is cut
 * off.
 */
package app.core;

public final class ClipToBounds extends ModifierNodeElement {
    @Override
    public ModifierNode create() {
        return new Node();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClipToBounds;
    }

    @Override
    public int hashCode() {
        return ClipToBounds.class.hashCode();
    }

    static final class Node extends ModifierNode implements DrawModifierNode {
        @Override
        public void draw(DrawScope scope) {
            int saved = scope.canvas.save();
            scope.canvas.clipRect(0f, 0f, scope.getWidth(), scope.getHeight());
            scope.drawContent();
            scope.canvas.restoreToCount(saved);
        }
    }
}
