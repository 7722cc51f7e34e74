/*
 * Stand-in for Compose foundation's windowInsetsPadding modifier as the dropdown menu's column
 * adds it (kind 11): the content is inset by the given window insets.
 */
package app.core;

public final class LayoutCallback extends ModifierNodeElement {
    public final int kind;
    public final IntrinsicMeasurer insets;

    public LayoutCallback(int kind, IntrinsicMeasurer insets) {
        this.kind = kind;
        this.insets = insets;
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
        return other instanceof LayoutCallback && ((LayoutCallback) other).insets == insets;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(insets);
    }

    static final class Node extends ModifierNode implements MeasureModifierNode {
        LayoutCallback element;

        Node(LayoutCallback element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(ResourceFactory scope, u42 measurable, long constraints) {
            IntrinsicMeasurer insets = element.insets;
            ScreenDensity density = ScreenDensity.of(scope);
            final int left = insets.getLeft(density, (LayoutDir) scope.getLayoutDirection());
            final int top = insets.getTop(density);
            int right = insets.getRight(density, (LayoutDir) scope.getLayoutDirection());
            int bottom = insets.getBottom(density);
            final Placeable placeable = measurable.measure(Constraints.offset(constraints, -(left + right), -(top + bottom)));
            int width = Constraints.constrainWidth(constraints, placeable.width + left + right);
            int height = Constraints.constrainHeight(constraints, placeable.height + top + bottom);
            return scope.createDefault(width, height, null, placement -> {
                Layout2.place((Layout2) placement, placeable, left, top);
                return UnitValue.INSTANCE;
            });
        }
    }
}
