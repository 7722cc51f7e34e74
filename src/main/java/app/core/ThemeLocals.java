/*
 * The theme's composition locals under the names some screens use: the app's palette
 * (AppTheme2's), the type scale (the one the material theme provides) and a theme value that
 * has no default and must be provided by the content that reads it.
 */
package app.core;

public abstract class ThemeLocals {
    public static final SlotFlow colors = AppTheme2.shapes;
    public static final SlotFlow LOCAL_THEME = new SlotFlow(new SlotFactory(2), 1);
    public static final SlotFlow typography = StateFlowSelectorsKt.stateKey;
}
