/*
 * Stand-in for Compose's Arrangement.spacedBy: children packed with a fixed space (in dp) between
 * them; the alignment lambda, when given, places the packed group in the leftover space.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public class SpacedArrangement implements Alignment2 {
    public final float space;
    public final Function2 alignment;

    public SpacedArrangement(float space, Function2 alignment) {
        this.space = space;
        this.alignment = alignment;
    }

    @Override
    public float getSpacing() {
        return space;
    }

    @Override
    public void arrange(bt0 density, int total, int[] sizes, uu1 layoutDirection, int[] positions) {
        if (sizes.length == 0) {
            return;
        }
        int spacePx = density.roundToPx(space);
        int occupied = 0;
        int last = 0;
        for (int i = 0; i < sizes.length; i++) {
            positions[i] = Math.min(occupied, total - sizes[i]);
            last = Math.min(spacePx, total - positions[i] - sizes[i]);
            occupied = positions[i] + sizes[i] + last;
        }
        int used = occupied - last;
        int shift = alignment != null && used < total ? ((Number) alignment.invoke(total - used, LayoutDirection.Ltr)).intValue() : 0;
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        for (int i = 0; i < positions.length; i++) {
            positions[i] += shift;
            // In right-to-left rows the first child sits at the right.
            if (rtl) {
                positions[i] = total - positions[i] - sizes[i];
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpacedArrangement && ((SpacedArrangement) other).space == space;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(space);
    }
}
