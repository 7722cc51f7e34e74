/*
 * The colours of a menu item's text, enabled and disabled.
 */
package app.core;

public final class MenuItemColors {
    public final long textColor;
    public final long disabledTextColor;

    public MenuItemColors(long textColor, long disabledTextColor) {
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
    }

    public final long textColor(boolean enabled) {
        return enabled ? textColor : disabledTextColor;
    }
}
