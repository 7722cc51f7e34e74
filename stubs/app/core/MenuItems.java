/*
 * Stand-in for Compose material's DropdownMenuItem under the name a menu calls; see IconToggle.
 */
package app.core;

public final class MenuItems {
    private MenuItems() {
    }

    public static void item(Object text, Object onClick, z72 modifier, Object leadingIcon, boolean enabled, Object colors,
            Object contentPadding, Composer composer, int changed, int defaults) {
        IconToggle.show(text, Buttons.supplier(onClick), modifier, leadingIcon, enabled, colors, contentPadding, composer, changed, defaults);
    }
}
