/*
 * Stored arguments for one icon button; invoking it with a composer redraws
 * AppHelpers.renderIconButton with the icon, label, enabled state, callback and modifier saved at
 * construction.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2<Object, Object, Object> {
    public final mm1 icon;
    public final String label;
    public final boolean enabled;
    public final db1 callback;
    public final z72 modifier;
    public final int flags;

    public ActionLambda(mm1 icon, String label, boolean enabled, db1 callback, z72 modifier, int flags) {
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = ((Number) changed).intValue();
        gf0 composerValue = (gf0) composer;
        // The stored flags with bit 1 set, passed through Bits.updateFlags, replace the changed
        // value supplied by the caller.
        changedFlags = Bits.updateFlags(this.flags | 1);
        AppHelpers.renderIconButton(this.icon, this.label, this.enabled, this.callback, this.modifier, composerValue, changedFlags);
        return Unit.INSTANCE;
    }
}
