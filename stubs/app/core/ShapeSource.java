/*
 * Stand-in for a Compose Shape under the name background's callers use; the rectangle shape.
 */
package app.core;

import android.graphics.Path;

public class ShapeSource implements Shape {
    public static final ShapeSource RECTANGLE = new ShapeSource();

    @Override
    public Path createPath(long size, LayoutDirection layoutDirection, Density density) {
        return null;
    }
}
