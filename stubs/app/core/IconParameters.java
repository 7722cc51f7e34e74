/*
 * Stand-in for Compose material's Icon under another name; see Icon2.
 */
package app.core;

public final class IconParameters {
    private IconParameters() {
    }

    public static void iconVector(ImageVector icon, String contentDescription, z72 modifier, long tint, Composer composer, int changed, int defaults) {
        Icon2.Icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** Icon(painter, contentDescription, modifier, tint): the painter drawn in a leaf node (the painters draw their own colours, so tint is not applied). */
    public static void iconPainter(ImagePainter painter, String contentDescription, z72 modifier, long tint, Composer composer, int changed) {
        Layouts.layout(composer, (modifier == null ? EmptyModifier.INSTANCE : modifier).then(new PainterElement(painter, null, 1f)), Layouts.EMPTY);
    }
}
