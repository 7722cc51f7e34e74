/*
 * The content of AppComponents.ToolbarButton's circle: the icon in the surface colour, faded to
 * the disabled alpha while the button is disabled.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ToolbarIconContent implements Function2 {
    private final ThemeColors theme;
    private final boolean enabled;
    private final ImageVector icon;

    public ToolbarIconContent(ThemeColors theme, boolean enabled, ImageVector icon) {
        this.theme = theme;
        this.enabled = enabled;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            long tint = enabled ? theme.onSurface : Color.withAlpha(0.38f, theme.onSurface);
            fm1.a(icon, null, EmptyModifier.INSTANCE, tint, composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
