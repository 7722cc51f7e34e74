/*
 * Stand-in for Compose material's progress indicators under the names screens call; see
 * ProgressBars.
 */
package app.core;

public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void Linear(float gap, int strokeCap, int changed, int defaults, long color, long trackColor,
            Composer composer, z72 modifier) {
        ProgressBars.linear(gap, strokeCap, changed, defaults, color, trackColor, composer, modifier);
    }

    public static void LinearProgress(float gap, int strokeCap, int changed, int defaults, long color, long trackColor,
            Composer composer, z72 modifier) {
        ProgressBars.linear(gap, strokeCap, changed, defaults, color, trackColor, composer, modifier);
    }

    public static void CircularProgress(float gap, int strokeCap, int changed, int defaults, long color, long trackColor,
            Composer composer, z72 modifier) {
        ProgressBars.circular(gap, strokeCap, changed, defaults, color, trackColor, composer, modifier);
    }
}
