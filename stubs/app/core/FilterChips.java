/*
 * Stand-in for Compose material's chips under the name screens call: a clickable surface (see
 * Surfaces.clickableSurface) and a filter chip (see ToggleSwitch).
 */
package app.core;

public final class FilterChips {
    private FilterChips() {
    }

    public static void chip(Object onClick, z72 modifier, boolean enabled, Object shape, long color, long contentColor,
            float elevation, Object border, Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        Surfaces.clickableSurface(onClick, modifier, enabled, shape, color, contentColor, elevation, border, interactionSource,
                content, composer, changed, defaults);
    }

    public static void chip(boolean selected, Supplier2 onClick, Object label, z72 modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, Composer composer, int changed, int defaults) {
        ToggleSwitch.toggle(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, composer, changed, defaults);
    }
}
