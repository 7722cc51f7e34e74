/*
 * Stand-in for Compose UI's Dp.toString: a dp value as text ("16.0.dp", "Dp.Unspecified").
 */
package app.core;

public final class DpFormat {
    private DpFormat() {
    }

    public static String formatDp(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
