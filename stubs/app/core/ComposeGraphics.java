/*
 * Stand-in for Compose material's progress indicator under the holder name whose restart
 * (ComposeLambda) calls it again; see ProgressBars.
 */
package app.core;

public final class ComposeGraphics {
    private ComposeGraphics() {
    }

    public static void draw(float gap, int strokeCap, int changed, int defaults, long color, long trackColor,
            Composer composer, z72 modifier) {
        ProgressBars.circular(gap, strokeCap, changed, defaults, color, trackColor, composer, modifier);
    }
}
