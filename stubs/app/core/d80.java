/*
 * Stand-in for Kotlin's ClosedFloatingPointRange of floats under its shrunk name: a start, b end.
 */
package app.core;

public final class d80 {
    public final float a;
    public final float b;

    public d80(float start, float end) {
        this.a = start;
        this.b = end;
    }
}
