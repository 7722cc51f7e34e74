/*
 * Compose material's DropdownMenuItem under the holder name WrappedComposable's restart calls it
 * by: the text, click, modifier, leading icon, enabled flag, interaction source and content
 * padding; see MenuItems.
 */
package app.core;

public final class ButtonLayouts {
    private ButtonLayouts() {
    }

    public static void layout(Object text, Supplier2 onClick, z72 modifier, Object leadingIcon, boolean enabled,
            Object interactionSource, Object contentPadding, Composer composer, int changed, int defaults) {
        MenuItems.item(text, onClick, modifier, leadingIcon, enabled, null, contentPadding, composer, changed, defaults);
    }
}
