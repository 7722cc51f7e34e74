/*
 * Stand-in for Compose UI's RectangleShape and the base of the other shapes: a shape is the
 * outline (an Android Path) of a box of a given packed size, or null for the plain rectangle.
 */
package app.core;

import android.graphics.Path;

public class ShapeSource implements t13 {
    public static final ShapeSource RECTANGLE = new ShapeSource();

    @Override
    public Path createPath(long size, LayoutDirection layoutDirection, Density density) {
        return null;
    }
}
