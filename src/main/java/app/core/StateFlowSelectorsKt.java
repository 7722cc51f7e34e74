/*
 * Turns a typography token into the matching text style of the current AppTheme. It reads the
 * theme from the composer through stateKey and then switches on the token's ordinal. The case
 * numbers follow the token's declaration order, so reordering or inserting TypographyToken
 * constants would silently shift every mapping below.
 */
package app.core;

public abstract class StateFlowSelectorsKt {
    /**
     * Composition key under which the theme is provided; the shared typography default and 1 are
     * passed as its construction arguments.
     */
    public static final SlotFlow stateKey = new SlotFlow(DefaultFactories.TYPOGRAPHY, 1);
    public static final SlotFlow LOCAL_THEME = stateKey;
    public static final SlotFlow localTypography = stateKey;
    public static final SlotFlow localTheme = stateKey;

    public static final TextStyle selectFlow(TypographyToken token, Composer composer) {
        // Reads the theme through the composer, so the caller has to be inside a composition.
        AppTheme appTheme = (AppTheme) composer.consume(stateKey);
        switch (token.ordinal()) {
            case 0:
                return appTheme.bodyLarge;
            case 1:
                return appTheme.bodyMedium;
            case 2:
                return appTheme.bodySmall;
            case 3:
                return appTheme.displayLarge;
            case 4:
                return appTheme.displayMedium;
            case 5:
                return appTheme.displaySmall;
            case 6:
                return appTheme.headlineLarge;
            case 7:
                return appTheme.headlineMedium;
            case 8:
                return appTheme.headlineSmall;
            case 9:
                return appTheme.labelLarge;
            case 10:
                return appTheme.labelMedium;
            case 11:
                return appTheme.labelSmall;
            case 12:
                return appTheme.titleLarge;
            case 13:
                return appTheme.titleMedium;
            case 14:
                return appTheme.titleSmall;
            // Reached only by an ordinal above 14, which means a token with no style mapped.
            default:
                Errors.noWhenBranchMatched();
                return null;
        }
    }
}
