/*
 * Stand-in for Bouncy Castle's SecT283K1Point (a point of Sect283Curve). The last constructor argument is the bundled build's
 * merged-class tag (13 at every call); it selects nothing here.
 */
package app.core;

public final class Sect283Point extends CurvePoint {
    public Sect283Point(EllipticCurve curve, FieldElement2 x, FieldElement2 y, int tag) {
        super(curve, x, y, null);
    }

    public Sect283Point(EllipticCurve curve, FieldElement2 x, FieldElement2 y, FieldElement2[] zs, int tag) {
        super(curve, x, y, zs);
    }
}
