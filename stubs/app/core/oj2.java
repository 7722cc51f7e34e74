/*
 * Stand-in for Compose's PathBuilder under its shrunk name, with its commands by letter: g move
 * to, f line to, e and j relative horizontal and vertical lines, c curve to, b close.
 */
package app.core;

public final class oj2 extends PathBuilder {
    public final void b() {
        close();
    }

    public final void c(float x1, float y1, float x2, float y2, float x3, float y3) {
        curveTo(x1, y1, x2, y2, x3, y3);
    }

    public final void e(float dx) {
        horizontalLineToRelative(dx);
    }

    public final void f(float x, float y) {
        lineTo(x, y);
    }

    public final void g(float x, float y) {
        moveTo(x, y);
    }

    public final void j(float dy) {
        verticalLineToRelative(dy);
    }
}
