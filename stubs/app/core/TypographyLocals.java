/*
 * Stand-in for material's LocalTypography under the names screens read it by: the one the theme
 * provides (its value an AppTheme, a Typography).
 */
package app.core;

public final class TypographyLocals {
    public static final SlotFlow LocalTypography = StateFlowSelectorsKt.stateKey;
    public static final SlotFlow localTypography = LocalTypography;
    public static final SlotFlow typography = LocalTypography;

    private TypographyLocals() {
    }
}
