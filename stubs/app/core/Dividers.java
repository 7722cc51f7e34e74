/*
 * Stand-in for Compose material's HorizontalDivider under the name a screen calls; see
 * Buttons.divider. Default bits: 1 modifier, 2 thickness, 4 colour.
 */
package app.core;

public final class Dividers {
    private Dividers() {
    }

    public static void horizontal(z72 modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        ColorUtils.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }
}
