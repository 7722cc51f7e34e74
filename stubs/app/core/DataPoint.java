/*
 * Stands in for Compose UI's velocity sample (a value at a time), the ring-buffer slot that
 * VelocityTracker reuses.
 */
package app.core;

public final class DataPoint {
    public long time;
    public float value;
}
