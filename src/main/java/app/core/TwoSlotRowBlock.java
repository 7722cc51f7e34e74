/*
 * Runs AppComponents.TwoSlotRow again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class TwoSlotRowBlock implements Function2 {
    private final Function2 leading;
    private final ComposableBlock content;
    private final Function2 trailing;
    private final Modifier modifier;
    private final int changed;

    public TwoSlotRowBlock(Function2 leading, ComposableBlock content, Function2 trailing, Modifier modifier, int changed, int variant) {
        this.leading = leading;
        this.content = content;
        this.trailing = trailing;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppComponents.TwoSlotRow(leading, content, trailing, modifier, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
