/*
 * Stand-in for Compose material's OutlinedButton under the name the composer bar's chips call;
 * see ColorUtils.OutlinedButton.
 */
package app.core;

public final class ChipButtons {
    private ChipButtons() {
    }

    public static void chip(Object onClick, z72 modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, Composer composer, int changed, int defaults) {
        ColorUtils.OutlinedButton(onClick, modifier, enabled, shape, colors, border, content, composer, changed, defaults);
    }
}
