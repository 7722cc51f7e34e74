/*
 * Stands in for Compose foundation's FlingResult of the spline-based decay: a point of the fling
 * spline (the distance fraction reached) and the spline's slope there. CubicBezierLut's lookup
 * returns it (the first commit named it CurvePoint, the name of Bouncy Castle's curve point here).
 */
package app.core;

public final class SplinePoint {
    public final float value;
    public final float slope;

    public SplinePoint(float value, float slope) {
        this.value = value;
        this.slope = slope;
    }
}
