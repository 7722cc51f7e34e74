/*
 * Stand-in for Compose UI's text layout helpers under their shrunk name: w is ceilToIntPx, a width
 * in pixels rounded up to whole pixels.
 */
package app.core;

public final class r22 {
    private r22() {
    }

    public static int w(float value) {
        return (int) Math.ceil(value);
    }
}
