/*
 * Stands in for kotlinx.coroutines' scheduler limits: the most threads the shared scheduler runs,
 * settable through the kotlinx.coroutines.scheduler.max.pool.size property.
 */
package app.core;

public final class SchedulerLimits {
    public static final int maxPoolSize = Integer.getInteger("kotlinx.coroutines.scheduler.max.pool.size", (1 << 21) - 2);

    private SchedulerLimits() {
    }
}
