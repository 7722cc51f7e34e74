/*
 * Stand-in for Bouncy Castle's ECPoint: a point of a curve with its x and y coordinates and, in
 * projective systems, its z coordinates. Null coordinates make the point at infinity.
 */
package app.core;

public abstract class CurvePoint {
    public final EllipticCurve curve;
    public final FieldElement2 x;
    public final FieldElement2 y;
    public final FieldElement2[] zs;

    protected CurvePoint(EllipticCurve curve, FieldElement2 x, FieldElement2 y, FieldElement2[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }
}
