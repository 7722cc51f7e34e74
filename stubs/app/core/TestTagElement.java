/*
 * Stand-in for Compose's testTag modifier: adds a test tag to the node's semantics.
 */
package app.core;

public final class TestTagElement extends ModifierNodeElement {
    public final String tag;

    public TestTagElement(String tag) {
        this.tag = tag;
    }

    @Override
    public ModifierNode create() {
        return new Node(tag);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TestTagElement && ((TestTagElement) other).tag.equals(tag);
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }

    static final class Node extends ModifierNode implements SemanticsModifierNode {
        String tag;

        Node(String tag) {
            this.tag = tag;
        }

        @Override
        public void applySemantics(SemanticsConfiguration config) {
            config.set(SemanticsConfiguration.TEST_TAG, tag);
        }
    }
}
