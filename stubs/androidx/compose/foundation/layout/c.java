/*
 * Stand-in for Compose foundation's padding helpers (PaddingKt, shrunk). A mask argument marks
 * omitted arguments that take their default (0 dp): bit 1 the first, bit 2 the second, and so on.
 * The PaddingValues builders take their given values right-aligned among the sides not masked.
 */
package androidx.compose.foundation.layout;

import app.core.DrawPadding;
import app.core.EmptyModifier;
import app.core.Modifier;
import app.core.PaddingElement;
import app.core.PaddingSpec;
import app.core.z72;

public abstract class c {
    static float[] fill(int mask, float... given) {
        float[] sides = new float[4];
        int next = given.length - 1;
        for (int i = 3; i >= 0; i--) {
            if ((mask & (1 << i)) == 0 && next >= 0) {
                sides[i] = given[next--];
            }
        }
        return sides;
    }

    /** PaddingValues(horizontal, vertical) with every side defaulted by mask. */
    public static PaddingSpec b(int mask) {
        return new PaddingSpec(0f, 0f, 0f, 0f);
    }

    /** PaddingValues(start, top, end, bottom) with the mask's sides at 0. */
    public static PaddingSpec c(float a, float b, float c, int mask) {
        float[] s = fill(mask, a, b, c);
        return new PaddingSpec(s[0], s[1], s[2], s[3]);
    }

    /** An empty padding modifier. */
    public static Modifier g() {
        return EmptyModifier.INSTANCE;
    }

    public static Modifier h(z72 modifier, DrawPadding padding) {
        return modifier.then(new PaddingElement(padding.start, padding.top, padding.end, padding.bottom, true));
    }

    public static Modifier i(z72 modifier, float all) {
        return modifier.then(new PaddingElement(all, all, all, all, true));
    }

    public static Modifier j(z72 modifier, float horizontal, float vertical) {
        return modifier.then(new PaddingElement(horizontal, vertical, horizontal, vertical, true));
    }

    public static Modifier k(z72 modifier, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0f : horizontal;
        float v = (mask & 2) != 0 ? 0f : vertical;
        return j(modifier, h, v);
    }

    public static Modifier l(z72 modifier, float start, float top, float end, float bottom) {
        return modifier.then(new PaddingElement(start, top, end, bottom, true));
    }

    public static Modifier m(z72 modifier, float start, float top, float end, float bottom, int mask) {
        return l(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    /** Padding for the system bars; the host draws under none, so it adds no inset. */
    public static Modifier n(z72 modifier) {
        return modifier.then(EmptyModifier.INSTANCE);
    }
}
