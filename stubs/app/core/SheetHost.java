/*
 * Stand-in for Compose material's clickable Surface under the name a host sheet row calls; see
 * Surfaces.clickableSurface.
 */
package app.core;

public final class SheetHost {
    private SheetHost() {
    }

    public static void surface(Object onClick, z72 modifier, boolean enabled, Object shape, long color, long contentColor,
            float elevation, Object border, Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        Surfaces.clickableSurface(onClick, modifier, enabled, shape, color, contentColor, elevation, border, interactionSource,
                content, composer, changed, defaults);
    }
}
