/*
 * Compose's boxed Color (see Color) under its shrunk name, whose callers read the packed long as a:
 * g is the unspecified colour, b a copy with another alpha.
 */
package app.core;

public final class za0 extends Color {
    public static final long g = Colors.UNSPECIFIED;

    public final long a;

    public za0(long value) {
        super(value);
        this.a = value;
    }

    public static long b(float alpha, long color) {
        return withAlpha(alpha, color);
    }
}
