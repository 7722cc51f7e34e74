/*
 * The local through which components read the content colours (a ColorTokens made from the theme
 * colours that AppTheme2.shapes provides), and a material colour scheme's colour by its token
 * number (PaletteTokens' numbering).
 */
package app.core;

public final class ColorTokenLocal {
    public static final CompositionLocalKey local = new CompositionLocalKey(null) {
        private final ValueSupplier fromTheme = locals -> new ColorTokens((ThemeColors) locals.read(AppTheme2.shapes));

        @Override
        public ValueSupplier getMapper() {
            return fromTheme;
        }
    };

    private ColorTokenLocal() {
    }

    public static long tokenColor(int token, Composer composer) {
        return PaletteTokens.colorOf((LocalSpacing) composer.consume(PaletteTokens.LOCAL_PALETTE), token);
    }
}
