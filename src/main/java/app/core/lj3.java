/*
 * The same palette as ThemeColors, as some screens read it: by one-letter slot names (background,
 * box surface, the three text levels, and the colours of a running, waiting and failed status).
 * Every ThemeColors is one.
 */
package app.core;

public abstract class lj3 {
    public final long v;
    public final long z;
    public final long F;
    public final long G;
    public final long H;
    public final long h;
    public final long n;
    public final long p;

    protected lj3(long background, long surfaceVariant, long textPrimary, long textSecondary, long textTertiary,
            long running, long waiting, long failed) {
        this.v = background;
        this.z = surfaceVariant;
        this.F = textPrimary;
        this.G = textSecondary;
        this.H = textTertiary;
        this.h = running;
        this.n = waiting;
        this.p = failed;
    }
}
