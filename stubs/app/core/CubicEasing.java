/*
 * Stand-in for Compose animation's CubicBezierEasing from (0, 0) to (1, 1) with control points
 * (a, b) and (c, 1): the curve o03 draws with its last control point's y at 1.
 */
package app.core;

public final class CubicEasing extends o03 {
    public CubicEasing(float a, float b, float c) {
        super(a, b, c, 1f);
    }
}
