/*
 * The retry settings of one task priority: the base delay and the largest delay allowed.
 */
package app.core;

public final class ConfigValue {
    public final long baseDelay;
    public final long maxDelay;

    public ConfigValue(long baseDelay, long maxDelay) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
    }
}
