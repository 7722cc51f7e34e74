/*
 * Stand-in for Compose's padding modifier: insets the content by start, top, end and bottom dp
 * (start and end swap in right-to-left layouts when rtlAware).
 */
package app.core;

public final class PaddingElement extends ModifierNodeElement {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final boolean rtlAware;

    public PaddingElement(float start, float top, float end, float bottom, boolean rtlAware) {
        if (start < 0f || top < 0f || end < 0f || bottom < 0f) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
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
        if (!(other instanceof PaddingElement)) {
            return false;
        }
        PaddingElement o = (PaddingElement) other;
        return o.start == start && o.top == top && o.end == end && o.bottom == bottom && o.rtlAware == rtlAware;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(bottom);
    }

    static final class Node extends ModifierNode implements MeasureModifierNode {
        PaddingElement element;

        Node(PaddingElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(ResourceFactory scope, u42 measurable, long constraints) {
            boolean rtl = element.rtlAware && scope.getLayoutDirection() == LayoutDirection.Rtl;
            final int left = scope.roundToPx(rtl ? element.end : element.start);
            final int top = scope.roundToPx(element.top);
            int right = scope.roundToPx(rtl ? element.start : element.end);
            int bottom = scope.roundToPx(element.bottom);
            int horizontal = left + right;
            int vertical = top + bottom;
            final Placeable placeable = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
            int width = Constraints.constrainWidth(constraints, placeable.width + horizontal);
            int height = Constraints.constrainHeight(constraints, placeable.height + vertical);
            return scope.createDefault(width, height, null, placement -> {
                Layout2.place((Layout2) placement, placeable, left, top);
                return UnitValue.INSTANCE;
            });
        }
    }
}
