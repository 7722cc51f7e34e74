/*
 * Stand-in for Compose material's Icon(imageVector, contentDescription, modifier, tint) under the
 * names callers use: a leaf node that draws the image tinted (an unspecified tint takes the
 * content colour, mi0.a).
 */
package app.core;

public final class Icon2 {
    private Icon2() {
    }

    public static void Icon(ImageVector icon, String contentDescription, z72 modifier, long tint, Composer composer, int changed, int defaults) {
        z72 base = (defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        long color = (defaults & 8) != 0 || tint == Colors.UNSPECIFIED ? ((za0) composer.consume(mi0.a)).a : tint;
        Layouts.layout(composer, base.then(new IconElement(icon, color, contentDescription)), Layouts.EMPTY);
    }

    public static void draw(ImageVector icon, String contentDescription, z72 modifier, long tint, Composer composer, int changed, int defaults) {
        Icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void icon(ImageVector icon, String contentDescription, z72 modifier, long tint, Composer composer, int changed, int defaults) {
        Icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void render(ImageVector icon, String contentDescription, z72 modifier, long tint, Composer composer, int changed, int defaults) {
        Icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void RenderIcon(ImageVector icon, String contentDescription, z72 modifier, long tint, Composer composer, int changed, int defaults) {
        Icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
