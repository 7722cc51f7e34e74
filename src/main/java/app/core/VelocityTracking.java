/*
 * Feeds pointer changes to a velocity tracker.
 */
package app.core;

public final class VelocityTracking {
    private VelocityTracking() {
    }

    public static void addPointerInput(PointerVelocityTracker tracker, PointerChange change, long offset) {
        long time = change.uptimeMillis;
        long position = change.position;
        tracker.xTracker.add(time, IntPacking.highFloat(position) + IntPacking.highFloat(offset));
        tracker.yTracker.add(time, IntPacking.lowFloat(position) + IntPacking.lowFloat(offset));
        tracker.lastTime = time;
    }
}
