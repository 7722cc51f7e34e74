/*
 * Reads a string resource inside its own replaceable group, as a screen does for a title that is
 * only sometimes needed.
 */
package app.core;

import android.content.res.Resources;

public final class ComposeStrings {
    private ComposeStrings() {
    }

    public static String stringResourceInGroup(Composer composer, int key, int resId, Composer unused, boolean node) {
        composer.startReplaceGroup(key);
        String text = ((Resources) composer.consume(AndroidLocals.LocalResources)).getString(resId);
        composer.endGroup(node);
        return text;
    }
}
