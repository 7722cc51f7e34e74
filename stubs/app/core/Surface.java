/*
 * Stand-in for Compose material's Surface under the name a screen calls; see Surfaces.
 */
package app.core;

public final class Surface {
    private Surface() {
    }

    public static void surface(z72 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Composer composer, int changed, int defaults) {
        Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
    }
}
