/*
 * Stand-in for Compose UI's layoutId modifier: the child's parent data carries an id by which
 * its parent's measure policy finds it.
 */
package app.core;

public final class LayoutIdElement extends ModifierNodeElement {
    public final Object layoutId;

    public LayoutIdElement(Object layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public ModifierNode create() {
        return new Node(layoutId);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).layoutId = layoutId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutIdElement && java.util.Objects.equals(((LayoutIdElement) other).layoutId, layoutId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(layoutId);
    }

    /** The parent data: the id, under getLayoutId. */
    public static final class Node extends ModifierNode implements ParentDataModifierNode {
        public Object layoutId;

        Node(Object layoutId) {
            this.layoutId = layoutId;
        }

        public Object getLayoutId() {
            return layoutId;
        }

        @Override
        public Object modifyParentData(Density density, Object parentData) {
            return this;
        }
    }
}
