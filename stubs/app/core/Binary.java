/*
 * Stands in for Bouncy Castle's array helpers as the curve field elements hash their limbs.
 */
package app.core;

import org.bouncycastle.util.Arrays;

public final class Binary {
    private Binary() {
    }

    // The hash of the first len limbs.
    public static int hashLimbs(int len, int[] limbs) {
        return Arrays.hashCode(limbs, 0, len);
    }
}
