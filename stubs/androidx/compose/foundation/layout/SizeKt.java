/*
 * Stand-in for Compose foundation's size modifiers under the name some callers use; see
 * androidx.compose.foundation.layout.d.
 */
package androidx.compose.foundation.layout;

import app.core.Modifier;
import app.core.z72;

public final class SizeKt {
    private SizeKt() {
    }

    public static Modifier fillMaxSize(z72 modifier, float fraction) {
        return d.c(modifier, fraction);
    }

    public static Modifier fillMaxWidth(z72 modifier, float fraction) {
        return d.e(modifier, fraction);
    }

    public static Modifier height(z72 modifier, float height) {
        return d.g(modifier, height);
    }

    public static Modifier heightIn(z72 modifier, float min, float max, int mask) {
        return d.i(modifier, min, max, mask);
    }

    public static Modifier size(z72 modifier, float size) {
        return d.m(modifier, size);
    }
}
