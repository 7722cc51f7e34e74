/*
 * Velocity along one axis from the last pointer samples: samples holds time and position pairs
 * in a ring of index entries.
 */
package app.core;

public final class AxisTracker {
    public final float[] samples = new float[40];
    private final long[] times = new long[20];
    public int index;

    public final void add(long timeMillis, float position) {
        samples[(index % 20) * 2] = timeMillis;
        times[index % 20] = timeMillis;
        samples[(index % 20) * 2 + 1] = position;
        index++;
    }

    /** Pixels per second between the oldest and newest sample, within plus or minus maximum. */
    public final float calculateVelocity(float maximum) {
        int count = Math.min(index, 20);
        if (count < 2) {
            return 0f;
        }
        int newest = (index - 1) % 20;
        int oldest = (index - count) % 20;
        float dt = times[newest] - times[oldest];
        if (dt <= 0f) {
            return 0f;
        }
        float velocity = (samples[newest * 2 + 1] - samples[oldest * 2 + 1]) / dt * 1000f;
        return Math.max(-maximum, Math.min(maximum, velocity));
    }
}
