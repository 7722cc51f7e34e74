/*
 * Stand-in for Compose UI's focus modifier functions under their shrunk holder: focusRequester
 * (a) and onFocusChanged (b); see FocusElement.
 */
package androidx.compose.ui.focus;

import app.core.FocusElement;
import app.core.FocusRequesterRef;
import app.core.Modifier;
import app.core.z72;

public final class a {
    private a() {
    }

    public static Modifier a(z72 modifier, FocusRequesterRef requester) {
        return modifier.then(new FocusElement(requester, null));
    }

    public static Modifier b(z72 modifier, Object onFocusChanged) {
        return modifier.then(new FocusElement(null, onFocusChanged));
    }
}
