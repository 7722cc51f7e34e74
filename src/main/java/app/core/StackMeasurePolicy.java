/*
 * Sizes a box to enclose all of its children: every child is measured with the same constraints,
 * and the box takes the largest child width and the largest child height. The measured size is
 * also published to sizeState as a PackedSize, and once a lookahead pass has run, only lookahead
 * passes update it. The intrinsic queries likewise report the largest value among the children.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class StackMeasurePolicy implements MeasurePolicy {
    public final MutableHolder sizeState;
    /**
     * Set on the first lookahead measure and never cleared. After that, ordinary passes stop
     * writing sizeState.
     */
    public boolean measuredOnce;

    public StackMeasurePolicy(MutableHolder mutableHolder) {
        this.sizeState = mutableHolder;
    }

    @Override
    public final MeasureResult measure(ResourceFactory resourceFactory, List list, long j) {
        int i;
        int size = list.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i2 = 0; i2 < size; i2++) {
            // Every child gets the same constraints j, so no child's size affects another's.
            arrayList.add(((Measurable) list.get(i2)).measure(j));
        }
        int size2 = arrayList.size();
        int i3 = 0;
        int i4 = 0;
        // With no children both values stay 0, giving a 0x0 result. Example: children of 100x40
        // and 60x80 give 100x80.
        for (int i5 = 0; i5 < size2; i5++) {
            Placeable placeable = (Placeable) arrayList.get(i5);
            i3 = Math.max(i3, placeable.width);
            i4 = Math.max(i4, placeable.height);
        }
        // Width in the high 32 bits, height in the low 32 bits.
        if (resourceFactory.isLookingAhead()) {
            // Lookahead results always win: they overwrite sizeState and lock out later
            // non-lookahead writes.
            this.measuredOnce = true;
            // The mask stops a negative height from sign-extending into the width bits; for
            // example, 100x80 packs to 100 << 32 | 80.
            this.sizeState.state.setValue(new PackedSize(((long) i3) << 32 | (((long) i4) & 4294967295L)));
        } else if (!this.measuredOnce) {
            // If no lookahead pass has run, every ordinary measure keeps sizeState current.
            this.sizeState.state.setValue(new PackedSize(((long) i3) << 32 | (((long) i4) & 4294967295L)));
        }
        return resourceFactory.createDefault(i3, i4, EmptyMap.INSTANCE, new PlaceablesLambda(2, arrayList));
    }

    @Override
    public final int maxIntrinsicWidth(LayoutAware layoutAware, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        // Returns the largest child's value, or 0 when the list is empty. The first child seeds
        // the maximum, so the loop starts at index 1 and stops after the last index.
        int maxIntrinsicWidth = ((Measurable) list.get(0)).maxIntrinsicWidth(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int maxIntrinsicWidth2 = ((Measurable) list.get(i2)).maxIntrinsicWidth(i);
                if (maxIntrinsicWidth2 > maxIntrinsicWidth) {
                    maxIntrinsicWidth = maxIntrinsicWidth2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return maxIntrinsicWidth;
    }

    @Override
    public final int minIntrinsicWidth(LayoutAware layoutAware, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        // Takes the largest minimum, not the smallest, because the box is always as wide as its
        // widest child.
        int minIntrinsicWidth = ((Measurable) list.get(0)).minIntrinsicWidth(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int minIntrinsicWidth2 = ((Measurable) list.get(i2)).minIntrinsicWidth(i);
                if (minIntrinsicWidth2 > minIntrinsicWidth) {
                    minIntrinsicWidth = minIntrinsicWidth2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return minIntrinsicWidth;
    }

    @Override
    public final int maxIntrinsicHeight(LayoutAware layoutAware, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        // Runs the same maximum scan as the width queries, applied to heights.
        int maxIntrinsicHeight = ((Measurable) list.get(0)).maxIntrinsicHeight(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int maxIntrinsicHeight2 = ((Measurable) list.get(i2)).maxIntrinsicHeight(i);
                if (maxIntrinsicHeight2 > maxIntrinsicHeight) {
                    maxIntrinsicHeight = maxIntrinsicHeight2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return maxIntrinsicHeight;
    }

    @Override
    public final int minIntrinsicHeight(LayoutAware layoutAware, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int minIntrinsicHeight = ((Measurable) list.get(0)).minIntrinsicHeight(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int minIntrinsicHeight2 = ((Measurable) list.get(i2)).minIntrinsicHeight(i);
                if (minIntrinsicHeight2 > minIntrinsicHeight) {
                    minIntrinsicHeight = minIntrinsicHeight2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return minIntrinsicHeight;
    }
}
