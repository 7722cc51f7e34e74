/*
 * Stand-in for Bouncy Castle's ECCurve.AbstractFp: a curve over the prime field of q, under the
 * member names that Secp256k1Curve overrides.
 */
package app.core;

import java.math.BigInteger;
import java.security.SecureRandom;

public abstract class PrimeCurve extends EllipticCurve {
    public final BigInteger q;

    protected PrimeCurve(BigInteger q) {
        this.q = q;
    }

    public abstract EllipticCurve cloneCurve();

    public abstract PointLookupTable createLookupTable(CurvePoint[] points, int count);

    public abstract CurvePoint createPoint(FieldElement x, FieldElement y);

    public abstract CurvePoint createPointWithZ(FieldElement x, FieldElement y, FieldElement[] zs);

    public abstract FieldElement toFieldElement(BigInteger value);

    public abstract int fieldBitLength();

    public abstract CurvePoint infinityPoint();

    public abstract FieldElement randomElement(SecureRandom random);

    public abstract boolean supportsCoordinates(int coordinateSystem);
}
