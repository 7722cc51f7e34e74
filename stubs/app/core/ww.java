/*
 * Stand-in for Compose UI's BiasAlignment.Vertical under its shrunk name: a row child's vertical
 * alignment by bias, -1 top to 1 bottom.
 */
package app.core;

public final class ww extends BiasAlignment {
    public ww(float bias) {
        super(-1f, bias, VERTICAL);
    }
}
