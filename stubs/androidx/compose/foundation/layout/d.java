/*
 * Stand-in for Compose foundation's size helpers (SizeKt, shrunk). Bounds are in dp; a mask marks
 * omitted arguments (bit 1 the first, bit 2 the second, ...), and the given values fill the sides
 * not masked, in order.
 */
package androidx.compose.foundation.layout;

import app.core.FillElement;
import app.core.Modifier;
import app.core.SizeElement;
import app.core.z72;

public abstract class d {
    static final float NONE = Float.NaN;

    /** defaultMinSize(minWidth, minHeight). */
    public static Modifier a(z72 modifier, float minWidth, float minHeight) {
        return modifier.then(new SizeElement(minWidth, minHeight, NONE, NONE, true));
    }

    /** defaultMinSize with the minimum width omitted. */
    public static Modifier b(z72 modifier, float minHeight, int mask) {
        return modifier.then(new SizeElement(NONE, minHeight, NONE, NONE, true));
    }

    /** fillMaxSize(fraction). */
    public static Modifier c(z72 modifier, float fraction) {
        return modifier.then(new FillElement(true, true, fraction));
    }

    /** fillMaxWidth(fraction). */
    public static Modifier e(z72 modifier, float fraction) {
        return modifier.then(new FillElement(true, false, fraction));
    }

    /** height(height). */
    public static Modifier g(z72 modifier, float height) {
        return modifier.then(new SizeElement(NONE, height, NONE, height, false));
    }

    /** heightIn(min, max). */
    public static Modifier i(z72 modifier, float min, float max, int mask) {
        return modifier.then(new SizeElement(NONE, (mask & 1) != 0 ? NONE : min, NONE, (mask & 2) != 0 ? NONE : max, false));
    }

    /** size(size). */
    public static Modifier m(z72 modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size, false));
    }

    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight), the given values in the sides not masked. */
    public static Modifier p(z72 modifier, float a, float b, int mask) {
        float[] s = {NONE, NONE, NONE, NONE};
        float[] given = {a, b};
        int next = 0;
        for (int i = 0; i < 4 && next < given.length; i++) {
            if ((mask & (1 << i)) == 0) {
                s[i] = given[next++];
            }
        }
        return modifier.then(new SizeElement(s[0], s[1], s[2], s[3], false));
    }

    /** width(width). */
    public static Modifier q(z72 modifier, float width) {
        return modifier.then(new SizeElement(width, NONE, width, NONE, false));
    }

    /** widthIn(min, max). */
    public static Modifier r(z72 modifier, float min, float max, int mask) {
        return modifier.then(new SizeElement((mask & 1) != 0 ? NONE : min, NONE, (mask & 2) != 0 ? NONE : max, NONE, false));
    }
}
