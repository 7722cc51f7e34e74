/*
 * Stand-in for Compose's TextForegroundStyle under its shrunk name: the colour that a span's text
 * is drawn in (b).
 */
package app.core;

public final class cu3 {
    private final long color;

    public cu3(long color) {
        this.color = color;
    }

    public long b() {
        return color;
    }
}
