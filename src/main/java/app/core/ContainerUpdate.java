/*
 * Runs ComposeSupport.RenderContainer again with the same modifier when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ContainerUpdate implements Function2 {
    private final int changed;
    public final int variant;
    private final Modifier2 modifier;

    public ContainerUpdate(int changed, int variant, Modifier2 modifier) {
        this.changed = changed;
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposeSupport.RenderContainer(modifier, (GroupComposer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
