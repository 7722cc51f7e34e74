/*
 * Stand-in for Compose material's Card under the name a screen calls: a surface of the card's
 * shape and colours holding its content; see Surfaces.
 */
package app.core;

public final class SurfaceCard {
    private SurfaceCard() {
    }

    public static void render(z72 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Composer composer, int changed, int defaults) {
        Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
    }
}
