/*
 * Runs AppComponents.SurfaceContainer again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SurfaceContainerBlock implements Function2 {
    private final Modifier modifier;
    private final ComposableBlock content;
    private final int changed;
    private final int defaults;

    public SurfaceContainerBlock(Modifier modifier, ComposableBlock content, int changed, int defaults, int variant) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppComponents.SurfaceContainer(modifier, content, (Composer) composer, Bits.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
