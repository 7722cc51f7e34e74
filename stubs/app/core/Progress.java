/*
 * Stand-in for Compose material's linear progress indicator under the name a screen calls; see
 * ProgressBars.
 */
package app.core;

public final class Progress {
    private Progress() {
    }

    public static void linearIndicator(float gap, int strokeCap, int changed, int defaults, long color, long trackColor,
            Composer composer, z72 modifier) {
        ProgressBars.linear(gap, strokeCap, changed, defaults, color, trackColor, composer, modifier);
    }
}
