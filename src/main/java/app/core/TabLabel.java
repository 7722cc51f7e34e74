/*
 * The label of a tab in ActionHandler 0's segmented row: the variant's label, in the palette's
 * selected or secondary text colour.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class TabLabel implements Function2 {
    public final Variant variant;
    public final boolean selected;
    public final ThemeColors palette;

    public TabLabel(Variant variant, boolean selected, ThemeColors palette) {
        this.variant = variant;
        this.selected = selected;
        this.palette = palette;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Texts.text(Strings.stringResource(variant.label, c), null, selected ? palette.onSelectedContainer : palette.textSecondary, 0L, null,
                null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
