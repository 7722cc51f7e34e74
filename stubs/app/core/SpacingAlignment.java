/*
 * Stand-in for the alignment lambda that Compose's Arrangement.spacedBy(space, alignment) keeps:
 * given the leftover size and the layout direction it returns where the packed children start.
 * Variant 1 aligns to the start (the right edge in right-to-left layouts), variant 0 to the top,
 * 2 centres, and 5 uses the given alignment.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public class SpacingAlignment implements Function2 {
    public final int variant;
    public final Alignment alignment;

    public SpacingAlignment(int variant, byte unused) {
        this.variant = variant;
        this.alignment = null;
    }

    public SpacingAlignment(int variant, Alignment alignment) {
        this.variant = variant;
        this.alignment = alignment;
    }

    public int offset(int space, LayoutDirection layoutDirection) {
        switch (variant) {
            case 1:
                return layoutDirection == LayoutDirection.Rtl ? space : 0;
            case 2:
                return space / 2;
            case 5:
                if (alignment instanceof BiasAlignment && ((BiasAlignment) alignment).axis == BiasAlignment.VERTICAL) {
                    return alignment.alignVertically(0, space);
                }
                return alignment.alignHorizontally(0, space, layoutDirection);
            default:
                return 0;
        }
    }

    @Override
    public Object invoke(Object space, Object layoutDirection) {
        return offset(((Number) space).intValue(), (LayoutDirection) layoutDirection);
    }
}
