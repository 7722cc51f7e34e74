/*
 * Stand-in for one segment of Compose animation's arc spline: between two stops (time1, time2) it
 * joins (x1, y1) to (x2, y2) with the given mode (1 and 2 the two quarter-arc directions, 3 a
 * straight line, 4 and 5 the flipped arcs).
 */
package app.core;

public final class ArcSegment {
    public final int mode;
    public final float time1;
    public final float time2;
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ArcSegment(int mode, float time1, float time2, float x1, float y1, float x2, float y2) {
        this.mode = mode;
        this.time1 = time1;
        this.time2 = time2;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
