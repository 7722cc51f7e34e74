/*
 * Stand-in for Compose UI's Fill draw style: the shape's inside is painted.
 */
package app.core;

public final class FillStyle extends DrawStyle {
    public static final FillStyle INSTANCE = new FillStyle();

    private FillStyle() {
    }
}
