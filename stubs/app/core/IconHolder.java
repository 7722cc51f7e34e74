/*
 * Stand-in for the object that a material icon set is reached through (Icons.Filled and the
 * like), under every name screens hold it by; the icons themselves are in AppIcons.
 */
package app.core;

public final class IconHolder implements IconSet, IconRegistry, gm3, IconStyle, IconCache, IconsHolder {
    public static final IconHolder INSTANCE = new IconHolder();
    /** The holder where screens hold it as a lazy value. */
    public static final Icon3 LAZY = new Icon3(() -> INSTANCE);

    private IconHolder() {
    }
}
