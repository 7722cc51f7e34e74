/*
 * The composition local of the app's palette under the name some screens use for it; it is
 * AppTheme2's one.
 */
package app.core;

public abstract class LocalThemeColors {
    public static final SlotFlow KEY = AppTheme2.shapes;
}
