/*
 * Stand-in for Compose material's checkbox drawing cache: the check mark's path, the part of it
 * drawn so far, and the measure that cuts one from the other.
 */
package app.core;

import android.graphics.Path;

public final class PathPainter {
    public final AndroidPath path = new AndroidPath(new Path());
    public final AndroidPath segmentPath = new AndroidPath(new Path());
    public final AndroidPathMeasure pathMeasure = new AndroidPathMeasure();
}
