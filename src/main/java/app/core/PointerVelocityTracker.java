/*
 * Tracks a pointer's velocity on both axes.
 */
package app.core;

public final class PointerVelocityTracker {
    public final AxisTracker xTracker = new AxisTracker();
    public final AxisTracker yTracker = new AxisTracker();
    public long lastTime;
}
