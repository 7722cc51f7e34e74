/*
 * Holds a clock and a per-priority table of settings, and computes an exponentially growing retry
 * delay from them. Equality, hashing and the text form cover both fields.
 */
package app.core;

import java.util.HashMap;

public final class SchedulerConfig {
    // The coroutine scheduler's defaults, which the default dispatcher reads from here.
    public static final int corePoolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final int maxPoolSize = 2097150;
    public static final long keepAliveNs = 60_000_000_000L;
    public static final String schedulerName = "DefaultDispatcher";
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }


    /**
     * The delay is 3^(attempt-1) × base, scaled by ln 10000 / ln((attempt-1) × base), where a base
     * of 1 counts as 2 and the scale never drops below 1. It is then raised to at least timestamp
     * minus the clock's time and capped at maxDelay, which wins over both. resetRetry forces a
     * base of 1. Example: attempt 2 with base 1 gives a scale of 9.21/0.693 ≈ 13.29, and 3 × 13.29
     * becomes 39.
     */
    public final long computeDelay(TaskPriority priority, long timestamp, int attempt, boolean resetRetry) {
        long uptime = timestamp - this.clock.getTime();
        // values must hold an entry for priority. Otherwise HashMap.get yields null and reading
        // maxDelay fails.
        ConfigValue config = (ConfigValue) this.values.get(priority);
        long baseDelay = resetRetry ? 1L : config.baseDelay;
        int iterationCount = attempt - 1;
        double backoffFactor = Math.max(1.0d, Math.log(10000.0d) / Math.log(iterationCount * (baseDelay > 1 ? baseDelay : 2L)));
        return Math.min(Math.max((long) (Math.pow(3.0d, iterationCount) * baseDelay * backoffFactor), uptime), config.maxDelay);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfig) {
            final SchedulerConfig other = (SchedulerConfig) o;
            return this.clock.equals(other.clock) && this.values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SchedulerConfig{clock=");
        sb.append(this.clock);
        sb.append(", values=");
        sb.append(this.values);
        sb.append("}");
        return sb.toString();
    }
}
