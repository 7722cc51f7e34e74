/*
 * Stand-in for Compose UI's Shape: the outline that background, border and clip draw or clip to,
 * as an Android Path for a given size (packed floats). A null path means the whole rectangle.
 */
package app.core;

import android.graphics.Path;

public interface Shape {
    Path createPath(long size, LayoutDirection layoutDirection, Density density);
}
