/*
 * Stand-in for Compose's fillMaxWidth, fillMaxHeight and fillMaxSize: the content takes the given
 * fraction of the incoming maximum on the filled axes (where that maximum is bounded).
 */
package app.core;

public final class FillElement extends ModifierNodeElement {
    public final boolean width;
    public final boolean height;
    public final float fraction;

    public FillElement(boolean width, boolean height, float fraction) {
        this.width = width;
        this.height = height;
        this.fraction = fraction;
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
        return other instanceof FillElement && ((FillElement) other).width == width && ((FillElement) other).height == height && ((FillElement) other).fraction == fraction;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(fraction) * 4 + (width ? 2 : 0) + (height ? 1 : 0);
    }

    static final class Node extends ModifierNode implements MeasureModifierNode {
        FillElement element;

        Node(FillElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(ResourceFactory scope, u42 measurable, long c) {
            int minW = Constraints.minWidth(c);
            int maxW = Constraints.maxWidth(c);
            int minH = Constraints.minHeight(c);
            int maxH = Constraints.maxHeight(c);
            if (element.width && maxW != Constraints.INFINITY) {
                int w = Math.max(minW, Math.min(maxW, Math.round(maxW * element.fraction)));
                minW = w;
                maxW = w;
            }
            if (element.height && maxH != Constraints.INFINITY) {
                int h = Math.max(minH, Math.min(maxH, Math.round(maxH * element.fraction)));
                minH = h;
                maxH = h;
            }
            final Placeable placeable = measurable.measure(Constraints.of(minW, maxW, minH, maxH));
            return scope.createDefault(placeable.width, placeable.height, null, placement -> {
                Layout2.place((Layout2) placement, placeable, 0, 0);
                return UnitValue.INSTANCE;
            });
        }
    }
}
