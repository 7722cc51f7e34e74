/*
 * A clock giving the wall time in milliseconds. NOW reads the system clock, for callers that take
 * the time once for a whole pass (the file cache sweep ages every file against one moment).
 */
package app.core;

import java.util.function.Supplier;

public interface WallClock {
    Supplier<Long> NOW = ClockSource.NOW;

    long currentTimeMillis();
}
