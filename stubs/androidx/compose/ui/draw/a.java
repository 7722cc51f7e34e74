/*
 * Stand-in for Compose UI's draw modifier functions under their shrunk holder: drawBehind (a),
 * drawWithCache (b) and drawWithContent (c); see DrawElement.
 */
package androidx.compose.ui.draw;

import app.core.DrawElement;
import app.core.Modifier;
import app.core.z72;

public final class a {
    private a() {
    }

    public static Modifier a(z72 modifier, Object onDraw) {
        return modifier.then(new DrawElement(onDraw, DrawElement.BEHIND));
    }

    public static Modifier b(z72 modifier, Object onBuildDrawCache) {
        return modifier.then(new DrawElement(onBuildDrawCache, DrawElement.CACHE));
    }

    public static Modifier c(z72 modifier, Object onDraw) {
        return modifier.then(new DrawElement(onDraw, DrawElement.CONTENT));
    }
}
