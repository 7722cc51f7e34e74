/*
 * Stands in for the shrunk kinds of za3 nodes: b is the kind that is not unwrapped.
 */
package app.core;

public final class bb3 {
    private bb3() {
    }

    public static final Object b = new ba1("STABLE", 0);
}
