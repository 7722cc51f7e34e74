/*
 * Stand-in for Bouncy Castle's ECPoint.F2m (a point of a BinaryCurve). The last constructor
 * argument is the bundled build's merged-class tag; it selects nothing here.
 */
package app.core;

public final class BinaryCurvePoint extends CurvePoint {
    public BinaryCurvePoint(EllipticCurve curve, FieldElement2 x, FieldElement2 y, int tag) {
        super(curve, x, y, null);
    }
}
