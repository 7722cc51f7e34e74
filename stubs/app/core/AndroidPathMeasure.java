/*
 * Stand-in for Compose UI's AndroidPathMeasure: the platform PathMeasure, and the segment of its
 * path between two distances copied into another path.
 */
package app.core;

import android.graphics.PathMeasure;

public final class AndroidPathMeasure {
    public final PathMeasure measure = new PathMeasure();

    public boolean getSegment(float startDistance, float stopDistance, AndroidPath destination) {
        return measure.getSegment(startDistance, stopDistance, destination.path, true);
    }
}
