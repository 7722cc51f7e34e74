/*
 * The composition local of the material shapes (extra small to extra large corners); the theme
 * provides AppTheme2.spacing, which is also the default.
 */
package app.core;

public abstract class ShapeLocals {
    public static final SlotFlow local = new SlotFlow((Supplier2) () -> AppTheme2.spacing, 1);
}
