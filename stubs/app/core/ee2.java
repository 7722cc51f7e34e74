/*
 * Stand-in for Compose's boxed Color under its shrunk name: a is the packed colour.
 */
package app.core;

public class ee2 extends Color {
    public final long a;

    public ee2(long a) {
        super(a);
        this.a = a;
    }
}
