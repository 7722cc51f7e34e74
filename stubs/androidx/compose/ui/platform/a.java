/*
 * Stand-in for Compose UI's testTag helper (TestTagKt, shrunk).
 */
package androidx.compose.ui.platform;

import app.core.Modifier;
import app.core.TestTagElement;
import app.core.z72;

public abstract class a {
    public static Modifier a(z72 modifier, String tag) {
        return modifier.then(new TestTagElement(tag));
    }
}
