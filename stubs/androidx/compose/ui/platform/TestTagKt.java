/*
 * Stand-in for Compose UI's testTag modifier under the name some callers use; see TestTagElement.
 */
package androidx.compose.ui.platform;

import app.core.Modifier;
import app.core.TestTagElement;
import app.core.z72;

public final class TestTagKt {
    private TestTagKt() {
    }

    public static Modifier testTag(z72 modifier, String tag) {
        return modifier.then(new TestTagElement(tag));
    }
}
