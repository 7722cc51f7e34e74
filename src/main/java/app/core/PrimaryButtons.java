/*
 * The filled button of a screen's main action, under the name the people screen calls it by; see
 * AppButtons.renderActionButton.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class PrimaryButtons {
    private PrimaryButtons() {
    }

    public static void button(int labelRes, int changed, int defaults, String tag, Composer composer, Function0 onClick, boolean enabled) {
        AppButtons.renderActionButton(labelRes, changed, defaults, tag, composer, onClick, enabled);
    }
}
