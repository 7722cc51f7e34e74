/*
 * Stand-in for Compose's size modifiers (size, width, height, sizeIn, widthIn, heightIn,
 * defaultMinSize): bounds in dp, NaN where unspecified. Bounds narrow the incoming constraints
 * unless they are only defaults, which apply where the incoming minimum is 0.
 */
package app.core;

public final class SizeElement extends ModifierNodeElement {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean defaultsOnly;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean defaultsOnly) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.defaultsOnly = defaultsOnly;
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
        if (!(other instanceof SizeElement)) {
            return false;
        }
        SizeElement o = (SizeElement) other;
        return Float.compare(o.minWidth, minWidth) == 0 && Float.compare(o.minHeight, minHeight) == 0 && Float.compare(o.maxWidth, maxWidth) == 0
                && Float.compare(o.maxHeight, maxHeight) == 0 && o.defaultsOnly == defaultsOnly;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(minWidth) * 31 + Float.hashCode(minHeight)) * 31 + Float.hashCode(maxWidth)) * 31 + Float.hashCode(maxHeight);
    }

    static int px(Density d, float dp, int unspecified) {
        return Float.isNaN(dp) ? unspecified : Math.max(0, d.roundToPx(dp));
    }

    static final class Node extends ModifierNode implements MeasureModifierNode {
        SizeElement element;

        Node(SizeElement element) {
            this.element = element;
        }

        long target(ResourceFactory scope, long c) {
            SizeElement e = element;
            if (e.defaultsOnly) {
                int minW = Constraints.minWidth(c) == 0 ? Math.min(px(scope, e.minWidth, 0), Constraints.maxWidth(c)) : Constraints.minWidth(c);
                int minH = Constraints.minHeight(c) == 0 ? Math.min(px(scope, e.minHeight, 0), Constraints.maxHeight(c)) : Constraints.minHeight(c);
                return Constraints.of(minW, Constraints.maxWidth(c), minH, Constraints.maxHeight(c));
            }
            int maxW = px(scope, e.maxWidth, Constraints.INFINITY);
            int maxH = px(scope, e.maxHeight, Constraints.INFINITY);
            int minW = px(scope, e.minWidth, 0);
            int minH = px(scope, e.minHeight, 0);
            if (!Float.isNaN(e.minWidth) && minW > maxW) {
                maxW = minW;
            }
            if (!Float.isNaN(e.minHeight) && minH > maxH) {
                maxH = minH;
            }
            long wanted = Constraints.of(Math.min(minW, maxW), maxW, Math.min(minH, maxH), maxH);
            return Constraints.constrainConstraints(c, wanted);
        }

        @Override
        public MeasureResult measure(ResourceFactory scope, u42 measurable, long constraints) {
            final Placeable placeable = measurable.measure(target(scope, constraints));
            return scope.createDefault(placeable.width, placeable.height, null, placement -> {
                Layout2.place((Layout2) placement, placeable, 0, 0);
                return UnitValue.INSTANCE;
            });
        }
    }
}
