/*
 * Stand-in for Compose foundation's scrolling layout: the content is measured without a bound on
 * the scrolling axis, the node keeps the viewport's size, and the content is placed shifted back
 * by the scroll position; the state learns how far it may scroll.
 */
package app.core;

public final class ScrollLayoutElement extends ModifierNodeElement {
    public final ScrollState state;
    public final boolean reverse;
    public final boolean vertical;

    public ScrollLayoutElement(ScrollState state, boolean reverse, boolean vertical) {
        this.state = state;
        this.reverse = reverse;
        this.vertical = vertical;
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
        if (!(other instanceof ScrollLayoutElement)) {
            return false;
        }
        ScrollLayoutElement o = (ScrollLayoutElement) other;
        return o.state == state && o.reverse == reverse && o.vertical == vertical;
    }

    @Override
    public int hashCode() {
        return (state.hashCode() * 31 + (reverse ? 1 : 0)) * 31 + (vertical ? 1 : 0);
    }

    static final class Node extends ModifierNode implements MeasureModifierNode {
        ScrollLayoutElement element;

        Node(ScrollLayoutElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(ResourceFactory scope, u42 measurable, long constraints) {
            final boolean vertical = element.vertical;
            long childConstraints = vertical
                    ? Constraints.of(Constraints.minWidth(constraints), Constraints.maxWidth(constraints), 0, Constraints.INFINITY)
                    : Constraints.of(0, Constraints.INFINITY, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
            final Placeable placeable = measurable.measure(childConstraints);
            int width = Constraints.constrainWidth(constraints, placeable.width);
            int height = Constraints.constrainHeight(constraints, placeable.height);
            final ScrollState state = element.state;
            final int side = vertical ? placeable.height - height : placeable.width - width;
            state.viewportSize = vertical ? height : width;
            state.setMaxValue(Math.max(0, side));
            return scope.createDefault(width, height, null, placement -> {
                int scroll = Math.max(0, Math.min(state.getValue(), Math.max(0, side)));
                int offset = element.reverse ? scroll - Math.max(0, side) : -scroll;
                Layout2.place((Layout2) placement, placeable, vertical ? 0 : offset, vertical ? offset : 0);
                return UnitValue.INSTANCE;
            });
        }
    }
}
