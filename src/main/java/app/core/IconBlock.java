/*
 * Runs AppComponents.SectionHeader again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class IconBlock implements Function2 {
    private final String title;
    private final Modifier modifier;
    private final int changed;

    public IconBlock(String title, Modifier modifier, int changed, int variant) {
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppComponents.SectionHeader(title, modifier, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
