/*
 * Content of a menu item (ChatUtils.RenderCard): the leading content, if any, then the item's
 * text in the colour the item's colours give for its enabled state.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class MenuItemContent implements Function2 {
    public final Function2 leading;
    public final MenuItemColors colors;
    public final boolean enabled;
    public final ComposableContent text;

    public MenuItemContent(Function2 leading, MenuItemColors colors, boolean enabled, ComposableContent text) {
        this.leading = leading;
        this.colors = colors;
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (leading != null) {
                leading.invoke(composer, 0);
            }
            long color = colors != null ? colors.textColor(enabled) : Colors.UNSPECIFIED;
            ChatUtils.RenderStyledText(color, TextStyle.DEFAULT, text, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
