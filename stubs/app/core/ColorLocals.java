/*
 * Compose material's LocalContentColor (mi0.a) under the name the ripple factory reads it by.
 */
package app.core;

public final class ColorLocals {
    public static final SlotFlow CONTENT_COLOR = mi0.a;

    private ColorLocals() {
    }
}
