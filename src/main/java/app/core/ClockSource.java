/*
 * A source of time: a monotonic nanosecond reading, the current date and the byte source that
 * serves its zone data. NOW reads the wall clock in milliseconds.
 */
package app.core;

import java.util.function.Supplier;

public abstract class ClockSource {
    public static final Supplier<Long> NOW = System::currentTimeMillis;

    public abstract long getNanos();

    public abstract DateValue getDate();

    public abstract BufferSource getClock();
}
