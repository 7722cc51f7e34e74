/*
 * Stand-in for Compose foundation's LazyLayoutBeyondBoundsInfo.Interval: the range of item
 * indices, start to end inclusive, that a beyond-bounds layout keeps composed.
 */
package app.core;

public class BeyondBoundsInfo {
    public final int start;
    public final int end;

    public BeyondBoundsInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
