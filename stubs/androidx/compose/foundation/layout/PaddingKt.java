/*
 * Stand-in for Compose foundation's padding modifiers under the name some callers use; see
 * androidx.compose.foundation.layout.c.
 */
package androidx.compose.foundation.layout;

import app.core.Modifier;
import app.core.z72;

public final class PaddingKt {
    private PaddingKt() {
    }

    public static Modifier padding(z72 modifier, float all) {
        return c.i(modifier, all);
    }

    public static Modifier padding(z72 modifier, app.core.DrawPadding padding) {
        return c.h(modifier, padding);
    }

    public static Modifier padding(z72 modifier, float horizontal, float vertical) {
        return c.j(modifier, horizontal, vertical);
    }

    public static Modifier padding(z72 modifier, float start, float top, float end, float bottom, int mask) {
        return c.m(modifier, start, top, end, bottom, mask);
    }

    /** padding(horizontal, vertical) with the defaults that mask marks (bit 1 horizontal, 2 vertical). */
    public static Modifier padding$default(z72 modifier, float horizontal, float vertical, int mask) {
        return c.k(modifier, horizontal, vertical, mask);
    }
}
