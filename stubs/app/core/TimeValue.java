/*
 * Stand-in for Kotlin's boxed Duration: rawValue is its packed value.
 */
package app.core;

public final class TimeValue {
    public final long rawValue;

    public TimeValue(long rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeValue && ((TimeValue) other).rawValue == rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(rawValue);
    }
}
