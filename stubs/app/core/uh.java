/*
 * Stand-in for Compose foundation's overscroll factory (the value of vh2.a) under its shrunk
 * name: the context, density, glow colour and padding an edge-effect overscroll is built from.
 */
package app.core;

public final class uh {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public uh(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
