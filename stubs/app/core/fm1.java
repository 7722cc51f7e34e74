/*
 * Stand-in for Compose material's Icon under another name; see Icon2.
 */
package app.core;

public final class fm1 {
    private fm1() {
    }

    public static void a(ImageVector icon, String contentDescription, z72 modifier, long tint, Composer composer, int changed, int defaults) {
        Icon2.Icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
