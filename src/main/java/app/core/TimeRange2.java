/*
 * Holds three millisecond values picked from nine constructor arguments.
 */
package app.core;

public final class TimeRange2
{
    public final long startMillis;
    public final long endMillis;
    public final long durationMillis;
    
    /**
     * Only the first, second and fifth arguments are kept; the other six are dropped.
     */
    public TimeRange2(final long startMillis, final long endMillis, final long third, final long fourth, final long durationMillis, final long sixth, final long seventh, final long eighth, final long ninth) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.durationMillis = durationMillis;
    }
}
