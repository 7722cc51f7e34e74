/*
 * Stand-in for Compose's Row and Column measure policies. Children without weight are measured
 * first with what is left on the main axis; the space still left is shared among weighted
 * children by weight. The arrangement places the children along the main axis, and each child's
 * alignment (or the policy's) across it.
 */
package app.core;

import java.util.List;

public class RowColumnPolicy implements nb0, RowPolicy {
    public final boolean horizontal;
    public final ChildArranger arrangement;
    public final Alignment crossAlignment;

    public RowColumnPolicy(boolean horizontal, ChildArranger arrangement, Alignment crossAlignment) {
        this.horizontal = horizontal;
        this.arrangement = arrangement;
        this.crossAlignment = crossAlignment;
    }

    private long axes(int mainMin, int mainMax, int crossMin, int crossMax) {
        return horizontal ? Constraints.of(mainMin, mainMax, crossMin, crossMax) : Constraints.of(crossMin, crossMax, mainMin, mainMax);
    }

    @Override
    public MeasureResult measure(ResourceFactory scope, List measurables, long constraints) {
        int mainMin = horizontal ? Constraints.minWidth(constraints) : Constraints.minHeight(constraints);
        int mainMax = horizontal ? Constraints.maxWidth(constraints) : Constraints.maxHeight(constraints);
        int crossMin = horizontal ? Constraints.minHeight(constraints) : Constraints.minWidth(constraints);
        int crossMax = horizontal ? Constraints.maxHeight(constraints) : Constraints.maxWidth(constraints);
        final int n = measurables.size();
        final Placeable[] placeables = new Placeable[n];
        final RowColumnParentData[] data = new RowColumnParentData[n];
        int spacing = Math.round(scope.toPx(arrangement.getSpacing()));
        long totalSpacing = (long) spacing * Math.max(0, n - 1);
        float totalWeight = 0f;
        long used = 0;
        int crossSize = 0;
        for (int i = 0; i < n; i++) {
            Measurable m = (Measurable) measurables.get(i);
            data[i] = RowColumnParentData.of(m.getParentData());
            if (data[i].weight > 0f) {
                totalWeight += data[i].weight;
                continue;
            }
            long remaining = mainMax == Constraints.INFINITY ? Constraints.INFINITY : Math.max(0, mainMax - used - totalSpacing);
            Placeable p = m.measure(axes(0, (int) Math.min(remaining, Constraints.INFINITY), 0, crossMax));
            placeables[i] = p;
            used += horizontal ? p.width : p.height;
            crossSize = Math.max(crossSize, horizontal ? p.height : p.width);
        }
        if (totalWeight > 0f) {
            long left = mainMax == Constraints.INFINITY ? 0 : Math.max(0, mainMax - used - totalSpacing);
            float perWeight = left / totalWeight;
            long rest = left;
            for (int i = 0; i < n; i++) {
                if (data[i].weight <= 0f) {
                    continue;
                }
                int share = (int) Math.max(0, Math.min(rest, Math.round(perWeight * data[i].weight)));
                rest -= share;
                Measurable m = (Measurable) measurables.get(i);
                Placeable p = m.measure(axes(data[i].fill ? share : 0, share, 0, crossMax));
                placeables[i] = p;
                used += horizontal ? p.width : p.height;
                crossSize = Math.max(crossSize, horizontal ? p.height : p.width);
            }
        }
        long content = used + totalSpacing;
        int mainSize = (int) Math.max(mainMin, totalWeight > 0f && mainMax != Constraints.INFINITY ? mainMax : Math.min(content, mainMax));
        final int crossTotal = Math.max(crossMin, Math.min(crossSize, crossMax));
        final int[] sizes = new int[n];
        for (int i = 0; i < n; i++) {
            sizes[i] = horizontal ? placeables[i].width : placeables[i].height;
        }
        final int[] positions = new int[n];
        final LayoutDirection direction = scope.getLayoutDirection();
        arrangement.arrange((bt0) scope, mainSize, sizes, horizontal ? direction : LayoutDirection.Ltr, positions);
        int width = horizontal ? mainSize : crossTotal;
        int height = horizontal ? crossTotal : mainSize;
        return scope.createDefault(width, height, null, placement -> {
            for (int i = 0; i < n; i++) {
                Placeable p = placeables[i];
                Alignment align = data[i].crossAxisAlignment != null ? data[i].crossAxisAlignment : crossAlignment;
                if (horizontal) {
                    int y = align != null ? align.alignVertically(p.height, crossTotal) : 0;
                    Layout2.place((Layout2) placement, p, positions[i], y);
                } else {
                    int x = align != null ? align.alignHorizontally(p.width, crossTotal, direction) : 0;
                    Layout2.place((Layout2) placement, p, x, positions[i]);
                }
            }
            return UnitValue.INSTANCE;
        });
    }

    @Override
    public int minIntrinsicWidth(LayoutAware scope, List measurables, int height) {
        return horizontal ? mainSum(scope, measurables, height, false) : crossMax(measurables, height, false);
    }

    @Override
    public int maxIntrinsicWidth(LayoutAware scope, List measurables, int height) {
        return horizontal ? mainSum(scope, measurables, height, true) : crossMax(measurables, height, true);
    }

    @Override
    public int minIntrinsicHeight(LayoutAware scope, List measurables, int width) {
        return horizontal ? crossMax(measurables, width, false) : mainSum(scope, measurables, width, false);
    }

    @Override
    public int maxIntrinsicHeight(LayoutAware scope, List measurables, int width) {
        return horizontal ? crossMax(measurables, width, true) : mainSum(scope, measurables, width, true);
    }

    private int mainSum(LayoutAware scope, List measurables, int cross, boolean max) {
        int sum = Math.round(scope.toPx(arrangement.getSpacing())) * Math.max(0, measurables.size() - 1);
        for (Object o : measurables) {
            Measurable m = (Measurable) o;
            if (horizontal) {
                sum += max ? m.maxIntrinsicWidth(cross) : m.minIntrinsicWidth(cross);
            } else {
                sum += max ? m.maxIntrinsicHeight(cross) : m.minIntrinsicHeight(cross);
            }
        }
        return sum;
    }

    private int crossMax(List measurables, int main, boolean max) {
        int result = 0;
        for (Object o : measurables) {
            Measurable m = (Measurable) o;
            int value;
            if (horizontal) {
                value = max ? m.maxIntrinsicHeight(Constraints.INFINITY) : m.minIntrinsicHeight(Constraints.INFINITY);
            } else {
                value = max ? m.maxIntrinsicWidth(Constraints.INFINITY) : m.minIntrinsicWidth(Constraints.INFINITY);
            }
            result = Math.max(result, value);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RowColumnPolicy)) {
            return false;
        }
        RowColumnPolicy o = (RowColumnPolicy) other;
        return o.horizontal == horizontal && o.arrangement.equals(arrangement) && java.util.Objects.equals(o.crossAlignment, crossAlignment);
    }

    @Override
    public int hashCode() {
        return arrangement.hashCode() * 31 + (crossAlignment != null ? crossAlignment.hashCode() : 0) + (horizontal ? 1 : 0);
    }
}
