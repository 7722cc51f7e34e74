/*
 * Stand-in for Compose UI's semantics modifier: the block writes the node's semantics properties
 * (content description, role, actions ...) into its configuration when the semantics are read.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class SemanticsElement extends ModifierNodeElement {
    public final boolean mergeDescendants;
    public final Object properties;

    public SemanticsElement(boolean mergeDescendants, Object properties) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SemanticsElement && ((SemanticsElement) other).mergeDescendants == mergeDescendants && ((SemanticsElement) other).properties == properties;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(properties) * 31 + (mergeDescendants ? 1 : 0);
    }

    static final class Node extends ModifierNode implements SemanticsModifierNode {
        SemanticsElement element;

        Node(SemanticsElement element) {
            this.element = element;
        }

        @Override
        public void applySemantics(SemanticsConfiguration config) {
            Object block = element.properties;
            if (block instanceof Transform) {
                ((Transform) block).transform(config);
            } else {
                ((Function1) block).invoke(config);
            }
        }
    }
}
