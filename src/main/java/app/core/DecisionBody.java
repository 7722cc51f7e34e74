/*
 * The detail text of an approval sheet's decision (settings' fourth value): long content shows its
 * first two lines until the sheet's expand toggle opens it in full.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class DecisionBody implements Function2 {
    public final ThemeColors colors;
    public final MutableState expanded;
    public final StateHolder2 settings;
    public final boolean isLong;

    public DecisionBody(ThemeColors colors, MutableState expanded, StateHolder2 settings, boolean isLong) {
        this.colors = colors;
        this.expanded = expanded;
        this.settings = settings;
        this.isLong = isLong;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            int maxLines = this.isLong && !((Boolean) this.expanded.getValue()) ? 2 : Integer.MAX_VALUE;
            Modifier2 modifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(Modifier.INSTANCE, 1.0f), "decision.detail");
            TextComponents.BasicField((String) this.settings.quaternary, modifier, this.colors.primaryText, 0L, null, null, 0L, null, 0L, 2, true,
                    maxLines, 0, ThemeAccess.currentTheme(composer).bodyStyle, composer, 0, 0, 51192);
        } else {
            composer.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }
}
