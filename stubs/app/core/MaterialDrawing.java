/*
 * Stand-in for Compose's drawBehind as the material controls here use it (progress indicators,
 * switches): draws the given block behind the node's content, and redraws when an element with
 * other values takes its place; a control's semantics (its role, state and toggle action) go with
 * it.
 */
package app.core;

import java.util.Arrays;
import java.util.function.Consumer;

final class MaterialDrawing extends ModifierNodeElement {
    final Object[] key;
    final Consumer<DrawScope> block;
    Consumer<SemanticsConfiguration> semantics;

    /** key holds every value the block draws from, so that a change redraws the node. */
    MaterialDrawing(Consumer<DrawScope> block, Object... key) {
        this.key = key;
        this.block = block;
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
        return other instanceof MaterialDrawing && Arrays.equals(((MaterialDrawing) other).key, key);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(key);
    }

    MaterialDrawing withSemantics(Consumer<SemanticsConfiguration> semantics) {
        this.semantics = semantics;
        return this;
    }

    static final class Node extends ModifierNode implements DrawModifierNode, SemanticsModifierNode {
        MaterialDrawing element;

        Node(MaterialDrawing element) {
            this.element = element;
        }

        @Override
        public void draw(DrawScope scope) {
            element.block.accept(scope);
            scope.drawContent();
        }

        @Override
        public void applySemantics(SemanticsConfiguration config) {
            if (element.semantics != null) {
                element.semantics.accept(config);
            }
        }
    }
}
