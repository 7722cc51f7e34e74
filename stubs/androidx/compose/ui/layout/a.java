/*
 * Stand-in for Compose UI's layout modifier functions under their shrunk holder: layoutId (c),
 * onSizeChanged (d) and onGloballyPositioned (e).
 */
package androidx.compose.ui.layout;

import app.core.LayoutIdElement;
import app.core.Modifier;
import app.core.OnLayoutElement;
import app.core.z72;
import kotlin.jvm.functions.Function1;

public final class a {
    private a() {
    }

    public static Modifier c(z72 modifier, Object layoutId) {
        return modifier.then(new LayoutIdElement(layoutId));
    }

    public static Modifier d(z72 modifier, Object onSizeChanged) {
        return modifier.then(new OnLayoutElement(onSizeChanged, true));
    }

    public static Modifier e(z72 modifier, Function1 onGloballyPositioned) {
        return modifier.then(new OnLayoutElement(onGloballyPositioned, false));
    }
}
