/*
 * Stand-in for Compose UI's semantics modifier under the holder name the screens call it by (and
 * the other names a few callers give it): the block, a Function1 or a Transform, is run on the
 * node's semantics configuration so that it sets the node's properties (click and long-click
 * actions, heading, error text, ...). Merging descendants is not modelled.
 */
package app.core;

public final class Clickable {
    private Clickable() {
    }

    public static Modifier semantics(z72 modifier, boolean mergeDescendants, Object properties) {
        return modifier.then(new Element(mergeDescendants, properties));
    }

    public static Modifier clickable(z72 modifier, boolean mergeDescendants, Object properties) {
        return semantics(modifier, mergeDescendants, properties);
    }

    public static Modifier clickableModifier(z72 modifier, boolean mergeDescendants, Object properties) {
        return semantics(modifier, mergeDescendants, properties);
    }

    public static Modifier withSemantics(z72 modifier, boolean mergeDescendants, Object properties) {
        return semantics(modifier, mergeDescendants, properties);
    }

    static final class Element extends ModifierNodeElement {
        final boolean mergeDescendants;
        final Object properties;

        Element(boolean mergeDescendants, Object properties) {
            this.mergeDescendants = mergeDescendants;
            this.properties = properties;
        }

        @Override
        public ModifierNode create() {
            return new Node(properties);
        }

        @Override
        public void update(ModifierNode node) {
            ((Node) node).properties = properties;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Element && ((Element) other).mergeDescendants == mergeDescendants
                    && ((Element) other).properties == properties;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(properties) * 31 + (mergeDescendants ? 1 : 0);
        }
    }

    static final class Node extends ModifierNode implements SemanticsModifierNode {
        Object properties;

        Node(Object properties) {
            this.properties = properties;
        }

        @Override
        public void applySemantics(SemanticsConfiguration config) {
            MaterialParts.change(properties, config);
        }
    }
}
