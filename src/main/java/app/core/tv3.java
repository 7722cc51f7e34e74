/*
 * The composition local of the app's palette under the name some screens use for it; it is
 * AppTheme2's one.
 */
package app.core;

public abstract class tv3 {
    public static final SlotFlow e = AppTheme2.shapes;
}
