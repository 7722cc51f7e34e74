/*
 * Stand-in for Compose material's indeterminate circular progress indicator under the name a
 * menu row calls; see ProgressBars.
 */
package app.core;

public final class DividerLine {
    private DividerLine() {
    }

    public static void draw(float gap, int strokeCap, int changed, int defaults, long color, long trackColor,
            Composer composer, z72 modifier) {
        ProgressBars.circular(gap, strokeCap, changed, defaults, color, trackColor, composer, modifier);
    }
}
