/*
 * Stand-in for Compose material's circular progress indicator under the name a screen calls; see
 * ProgressBars.
 */
package app.core;

public final class CircularProgress {
    private CircularProgress() {
    }

    public static void indicator(float gap, int strokeCap, int changed, int defaults, long color, long trackColor,
            Composer composer, z72 modifier) {
        ProgressBars.circular(gap, strokeCap, changed, defaults, color, trackColor, composer, modifier);
    }
}
