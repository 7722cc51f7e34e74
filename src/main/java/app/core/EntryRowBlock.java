/*
 * Runs AppComponents.EntryRow again with the same arguments when its restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class EntryRowBlock implements Function2 {
    private final String label;
    private final String action;
    private final String value;
    private final Modifier modifier;
    private final Transform onVisibilityChange;
    private final int changed;

    public EntryRowBlock(String label, String action, String value, Modifier modifier, Transform onVisibilityChange, int changed, int variant) {
        this.label = label;
        this.action = action;
        this.value = value;
        this.modifier = modifier;
        this.onVisibilityChange = onVisibilityChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppComponents.EntryRow(label, action, value, modifier, onVisibilityChange, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
