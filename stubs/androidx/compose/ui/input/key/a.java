/*
 * Stand-in for Compose UI's key input modifier functions under their shrunk holder: onKeyEvent
 * (b); see KeyInputElement.
 */
package androidx.compose.ui.input.key;

import app.core.KeyInputElement;
import app.core.Modifier;
import app.core.z72;

public final class a {
    private a() {
    }

    public static Modifier b(z72 modifier, Object onKeyEvent) {
        return modifier.then(new KeyInputElement(onKeyEvent));
    }
}
