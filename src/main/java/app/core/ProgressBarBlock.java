/*
 * Runs AppComponents.ProgressBar again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ProgressBarBlock implements Function2 {
    private final Modifier modifier;
    private final int changed;
    private final int defaults;

    public ProgressBarBlock(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppComponents.ProgressBar(modifier, (Composer) composer, Bits.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
