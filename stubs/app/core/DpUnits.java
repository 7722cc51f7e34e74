/*
 * Compose's Dp helpers under another name; see Dp.
 */
package app.core;

public final class DpUnits {
    private DpUnits() {
    }

    public static boolean equalsDp(float a, float b) {
        return Dp.equalsDp(a, b);
    }
}
