/*
 * A fling velocity, packed (x high, y low), sent to a velocity sink.
 */
package app.core;

public final class VelocityEvent {
    public final long velocity;

    public VelocityEvent(long velocity) {
        this.velocity = velocity;
    }
}
