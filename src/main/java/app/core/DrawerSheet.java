/*
 * The navigation drawer's sheet around the menu (AppContent's screen host): a full-height surface
 * 300 wide in the theme's menu colours, beside the body in the permanent drawer (kind 0) and over
 * it in the modal one (kind 1).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class DrawerSheet implements Function2 {
    private final ThemeColors colors;
    private final ComposableContent menu;
    private final int kind;

    public DrawerSheet(ThemeColors colors, ComposableContent menu, int kind) {
        this.colors = colors;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier sheet = androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.q(Modifier.EMPTY, 300.0F), 1.0F);
            Surfaces.surface(sheet, null, colors.menuBackground, colors.textPrimary, 0.0F, 0.0F, null, menu, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
