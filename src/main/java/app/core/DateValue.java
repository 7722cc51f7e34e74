/*
 * A calendar date as a clock gives it: milliseconds since the epoch.
 */
package app.core;

public final class DateValue {
    public final long epochMillis;

    public DateValue(long epochMillis) {
        this.epochMillis = epochMillis;
    }
}
