/*
 * Stand-in for Compose UI's DpOffset.toString: a packed dp offset (x in the high 32 bits, y in the
 * low, as float bits) as text, "(4.0.dp, 8.0.dp)" or "DpOffset.Unspecified".
 */
package app.core;

public final class DpOffsetFormat {
    private DpOffsetFormat() {
    }

    public static String format(long offset) {
        float x = IntPacking.highFloat(offset);
        float y = IntPacking.lowFloat(offset);
        if (Float.isNaN(x) && Float.isNaN(y)) {
            return "DpOffset.Unspecified";
        }
        return "(" + DpFormat.formatDp(x) + ", " + DpFormat.formatDp(y) + ")";
    }
}
