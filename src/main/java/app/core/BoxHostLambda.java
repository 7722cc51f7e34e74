/*
 * Runs AppHelpers.renderHost (a box with constraints) again with the same arguments when its
 * restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class BoxHostLambda implements Function2 {
    private final z72 modifier;
    private final td alignment;
    private final rd0 content;
    private final int changed;

    public BoxHostLambda(z72 modifier, td alignment, rd0 content, int changed, int variant) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.renderHost(modifier, alignment, content, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
