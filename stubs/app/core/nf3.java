/*
 * Stand-in for Compose runtime helpers under the letter name their callers use: u sets a node's
 * composite key hash (ComposerUtil.updateCompositeKey), d sets a row's modifier and gives a
 * child's weight (ComposerUtil.setModifierAndWeight).
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class nf3 {
    private nf3() {
    }

    public static void u(int key, Composer composer, int hash, Object setter) {
        ComposerUtil.updateCompositeKey(key, composer, hash, setter);
    }

    public static LayoutWeightElement d(Composer composer, Object modifier, Object setter, float weight, boolean fill) {
        return ComposerUtil.setModifierAndWeight(composer, modifier, setter, weight, fill);
    }
}
