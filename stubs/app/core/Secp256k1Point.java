/*
 * Stand-in for Bouncy Castle's SecP256K1Point (a point of Secp256k1Curve). The last constructor argument is the bundled build's
 * merged-class tag (11 at every call); it selects nothing here.
 */
package app.core;

public final class Secp256k1Point extends CurvePoint {
    public Secp256k1Point(EllipticCurve curve, FieldElement2 x, FieldElement2 y, int tag) {
        super(curve, x, y, null);
    }

    public Secp256k1Point(EllipticCurve curve, FieldElement2 x, FieldElement2 y, FieldElement2[] zs, int tag) {
        super(curve, x, y, zs);
    }
}
