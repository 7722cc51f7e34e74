/*
 * ClockSource that forwards nanosecond time and the date to a wrapped source but answers getClock
 * with its own BufferSource.
 */
package app.core;

public final class DelegatingClock extends ClockSource {
    public final ClockSource source;
    public final BufferSource zone;

    public DelegatingClock(ClockSource clockSource, BufferSource bufferSource) {
        this.source = clockSource;
        this.zone = bufferSource;
    }

    @Override
    public final long getNanos() {
        return this.source.getNanos();
    }

    @Override
    public final DateValue getDate() {
        return this.source.getDate();
    }

    @Override
    public final BufferSource getClock() {
        // Returns the zone field, not the wrapped source's clock.
        return this.zone;
    }
}
