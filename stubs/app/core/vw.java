/*
 * Stand-in for Compose UI's BiasAlignment.Horizontal under its shrunk name: a column child's
 * horizontal alignment by bias, -1 start to 1 end.
 */
package app.core;

public final class vw extends BiasAlignment {
    public vw(float bias) {
        super(bias, -1f, HORIZONTAL);
    }
}
