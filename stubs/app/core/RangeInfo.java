/*
 * Stand-in for Compose UI's ProgressBarRangeInfo: the current value of a progress in its range.
 */
package app.core;

public final class RangeInfo {
    public final float current;
    public final float start;
    public final float end;

    public RangeInfo(float current, float start, float end) {
        this.current = current;
        this.start = start;
        this.end = end;
    }
}
