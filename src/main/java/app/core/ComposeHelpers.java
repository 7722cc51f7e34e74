/*
 * The theme's typography for screens that read its styles through this name.
 */
package app.core;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static Typography typography(Composer composer) {
        return ThemeAccess.currentTheme(composer);
    }
}
