/*
 * Runs AppHelpers.renderDrawModifier (a Canvas) again with the same arguments when its restart
 * scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class CanvasRestart implements Function2 {
    private final z72 modifier;
    private final ob1 onDraw;
    private final int changed;

    public CanvasRestart(z72 modifier, ob1 onDraw, int changed, int variant) {
        this.modifier = modifier;
        this.onDraw = onDraw;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.renderDrawModifier(modifier, onDraw, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
