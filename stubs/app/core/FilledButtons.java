/*
 * Compose material's Button under the holder name WrappedComposable's restart calls it by: click,
 * modifier, enabled flag, shape, colours, content padding and content; see ColorUtils.button.
 */
package app.core;

public final class FilledButtons {
    private FilledButtons() {
    }

    public static void button(Supplier2 onClick, z72 modifier, boolean enabled, Object shape, Object colors,
            Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ColorUtils.button(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }
}
