/*
 * The typography the theme provides to a composition (LocalTypography), for screens that read
 * its styles by their own names.
 */
package app.core;

public final class ThemeAccess {
    private ThemeAccess() {
    }

    public static Typography currentTheme(Composer composer) {
        return (Typography) composer.consume(TypographyLocals.localTypography);
    }
}
