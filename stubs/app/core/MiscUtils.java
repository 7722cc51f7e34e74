/*
 * Holder of helpers under the name its caller uses: the 256-bit comparison of Bouncy Castle's
 * Nat256, the scroll helpers and the spacer.
 */
package app.core;

import org.bouncycastle.math.raw.Nat256;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static boolean greaterOrEqual(int[] x, int[] y) {
        return Nat256.gte(x, y);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return Scrolling.rememberScrollState(composer);
    }

    public static Modifier verticalScroll(z72 modifier, ScrollState state, boolean vertical) {
        return Scrolling.scroll(modifier, state, vertical);
    }

    public static void spacer(Composer composer, z72 modifier) {
        Spacers.spacer(composer, modifier);
    }
}
