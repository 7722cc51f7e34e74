/*
 * Stored arguments for one action row; invoking it with a composer redraws
 * ChatComposables.actionRow with the icon, label, enabled state, callback and modifier saved at
 * construction.
 */
package app.core;

import kotlin.Unit;

public final class ActionLambda implements CoroutineHost {
    public final ImageVector icon;
    public final String label;
    public final boolean enabled;
    public final Supplier2 callback;
    public final Modifier modifier;
    public final int flags;

    public ActionLambda(ImageVector icon, String label, boolean enabled, Supplier2 callback, Modifier modifier, int flags) {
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
        Composer composerValue = (Composer) composer;
        // The stored flags with bit 1 set, passed through Bits.updateFlags, replace the changed
        // value supplied by the caller.
        changedFlags = Bits.updateFlags(this.flags | 1);
        ChatComposables.actionRow(this.icon, this.label, this.enabled, this.callback, this.modifier, composerValue, changedFlags);
        return Unit.INSTANCE;
    }
}
