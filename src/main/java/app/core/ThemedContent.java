/*
 * Composable lambda that provides a theme value through ThemeLocals.LOCAL_THEME and, under that
 * value, runs a ThemedContentBody built from the stored seed, dark flag, shape and typography.
 */
package app.core;

public final class ThemedContent implements Lambda2 {
    public final ThemeValue theme;
    public final long colorSeed;
    public final boolean isDark;
    public final Modifier2 shape;
    public final TypographySet typography;

    public ThemedContent(ThemeValue theme, long colorSeed, boolean isDark, Modifier2 shape, TypographySet typography) {
        this.theme = theme;
        this.colorSeed = colorSeed;
        this.isDark = isDark;
        this.shape = shape;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int intValue = ((Number)obj2).intValue();
        // Passes bit 0 of the second argument, and whether its low two bits differ from 2, to
        // shouldRun. When shouldRun returns false, the group is skipped through skipToGroupEnd and
        // nothing is provided.
        if (composer.shouldRun(intValue & 0x1, (intValue & 0x3) != 2)) {
            final Emission emission = ThemeLocals.LOCAL_THEME.provides(theme);
            final Modifier2 shape = this.shape;
            final TypographySet typography = this.typography;
            final long colorSeed = this.colorSeed;
            final boolean isDark = this.isDark;
            Equality.provideLocal(emission, Assertions2.composableLambda(1260045569, new ThemedContentBody(colorSeed, isDark, shape, typography), composer), composer, 56);
        }
        else {
            composer.skipToGroupEnd();
        }
        // Both branches return the unit value.
        return UnitValue.INSTANCE;
    }
}
