/*
 * Runs AppHelpers2.ActionButton again with the same arguments and defaults when its restart scope
 * is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ActionButtonRestart implements Function2 {
    private final String label;
    private final String testTag;
    private final db1 onClick;
    private final boolean enabled;
    private final z72 modifier;
    private final boolean outlined;
    private final int changed;
    private final int defaults;

    public ActionButtonRestart(String label, String testTag, db1 onClick, boolean enabled, z72 modifier, boolean outlined, int changed,
            int defaults) {
        this.label = label;
        this.testTag = testTag;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.outlined = outlined;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.ActionButton(label, testTag, onClick, enabled, modifier, outlined, (gf0) composer,
                Bits.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
