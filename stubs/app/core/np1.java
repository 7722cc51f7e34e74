/*
 * Stand-in for Compose UI's IntRect under its shrunk name: left a, top b, right c, bottom d in
 * whole pixels; b() is its height.
 */
package app.core;

public final class np1 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public np1(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final int b() {
        return d - b;
    }
}
