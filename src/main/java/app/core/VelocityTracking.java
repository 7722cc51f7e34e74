/*
 * Feeds pointer changes to a velocity tracker.
 */
package app.core;

public final class VelocityTracking {
    private VelocityTracking() {
    }

    public static void addPointerInput(PointerVelocityTracker tracker, PointerChange change, long offset) {
        long time = change.uptimeMillis;
        long position = change.position + offset;
        tracker.xTracker.add(time, IntPacking.highFloat(position));
        tracker.yTracker.add(time, IntPacking.lowFloat(position));
        tracker.lastTime = time;
    }
}
