/*
 * Stand-in for Compose foundation's edge-effect overscroll under its shrunk name: made from an
 * overscroll factory's four values; like every Dispatcher2 here it draws no glow or stretch.
 */
package app.core;

public final class th implements Dispatcher2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public th(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
