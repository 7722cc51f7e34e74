/*
 * Stand-in for Compose's Box measure policy, under the name the first commit makes it by: every
 * child is measured within the box's constraints (their minimums dropped unless
 * propagateMinConstraints), the box takes the largest child size,
 * and each child is placed by its own alignment or the box's. Children that match the parent
 * size are measured last at the box's size.
 */
package app.core;

import java.util.List;

public class SpecStyle implements nb0 {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;
    /** The alignment under the type the row placement code hands on. */
    public final Density3 styleValue;

    public SpecStyle(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.styleValue = alignment instanceof Density3 ? (Density3) alignment : null;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    public static SpecStyle of(Alignment alignment, boolean propagateMinConstraints) {
        return new SpecStyle(alignment, propagateMinConstraints);
    }

    @Override
    public MeasureResult measure(ResourceFactory scope, List measurables, long constraints) {
        final int n = measurables.size();
        long childConstraints = propagateMinConstraints ? constraints : Constraints.loosen(constraints);
        final Placeable[] placeables = new Placeable[n];
        final BoxChildData[] data = new BoxChildData[n];
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        boolean anyMatch = false;
        for (int i = 0; i < n; i++) {
            Measurable m = (Measurable) measurables.get(i);
            Object parentData = m.getParentData();
            data[i] = parentData instanceof BoxChildData ? (BoxChildData) parentData : null;
            if (data[i] != null && data[i].matchParentSize) {
                anyMatch = true;
                continue;
            }
            placeables[i] = m.measure(childConstraints);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        final int boxWidth = Constraints.constrainWidth(constraints, width);
        final int boxHeight = Constraints.constrainHeight(constraints, height);
        if (anyMatch) {
            for (int i = 0; i < n; i++) {
                if (placeables[i] == null) {
                    placeables[i] = ((Measurable) measurables.get(i)).measure(Constraints.fixed(boxWidth, boxHeight));
                }
            }
        }
        final LayoutDirection direction = scope.getLayoutDirection();
        return scope.createDefault(boxWidth, boxHeight, null, placement -> {
            for (int i = 0; i < n; i++) {
                Placeable p = placeables[i];
                Alignment align = data[i] != null && data[i].alignment != null ? data[i].alignment : alignment;
                long offset = align.align(IntPacking.pack(p.width, p.height), IntPacking.pack(boxWidth, boxHeight), direction);
                Layout2.place((Layout2) placement, p, offset);
            }
            return UnitValue.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpecStyle && ((SpecStyle) other).alignment.equals(alignment) && ((SpecStyle) other).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + (propagateMinConstraints ? 1 : 0);
    }
}
