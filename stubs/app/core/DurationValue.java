/*
 * Stands in for kotlin.time.Duration as a boxed value: its raw nanoseconds. INVALID is the raw
 * value that no parsed duration has.
 */
package app.core;

public final class DurationValue {
    public static final EmptyMarker EMPTY = EmptyMarker.EMPTY;
    public static final long INVALID = Long.MIN_VALUE;

    public final long rawValue;

    public DurationValue(long rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DurationValue && ((DurationValue) other).rawValue == this.rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.rawValue);
    }
}
