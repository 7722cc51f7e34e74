/*
 * Toolbar actions under the name some screens call them by: iconButton is AppComponents' toolbar
 * icon button.
 */
package app.core;

public final class ToolbarActions {
    private ToolbarActions() {
    }

    public static void iconButton(ImageVector icon, String contentDescription, Supplier2 onClick, z72 modifier,
            boolean enabled, Composer composer, int changed, int defaults) {
        AppComponents.iconButton(icon, contentDescription, onClick, EmptyModifier.INSTANCE.then(modifier), enabled,
                composer, changed, defaults);
    }
}
