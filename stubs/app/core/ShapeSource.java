/*
 * Stand-in for Compose UI's RectangleShape and the base of the other shapes: a shape is the
 * outline (an Android Path) of a box of a given packed size, or null for the plain rectangle. Any of
 * them can be a drop-down menu's outline (SurfaceShape).
 */
package app.core;

import android.graphics.Path;

public class ShapeSource implements t13, SurfaceShape {
    public static final ShapeSource RECTANGLE = new ShapeSource();

    @Override
    public Path createPath(long size, LayoutDirection layoutDirection, Density density) {
        return null;
    }
}
