/*
 * Stand-in for material's Typography under its shrunk name: the type scale's styles by letter,
 * in the scale's order (f headlineSmall, g titleLarge, h titleMedium, i titleSmall, j bodyLarge,
 * k bodyMedium, l bodySmall, m labelLarge, n labelMedium, o_3 labelSmall). Typography extends it;
 * AppTheme fills the fields.
 */
package app.core;

public abstract class mz3 {
    public TextStyle f;
    public TextStyle g;
    public TextStyle h;
    public TextStyle i;
    public TextStyle j;
    public TextStyle k;
    public TextStyle l;
    public TextStyle m;
    public TextStyle n;
    public TextStyle o_3;
}
