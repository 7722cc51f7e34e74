/*
 * Stand-in for Bouncy Castle's ECCurve.AbstractF2m: a curve over the binary field of 2^degree elements
 * reduced by the trinomial or pentanomial with exponents k1, k2, k3, under the member names that
 * Sect283Curve overrides and KoblitzCurveMath reads.
 */
package app.core;

import java.math.BigInteger;

public abstract class CurveSpec extends EllipticCurve {
    public final int degree;
    public final int k1;
    public final int k2;
    public final int k3;

    protected CurveSpec(int degree, int k1, int k2, int k3) {
        this.degree = degree;
        this.k1 = k1;
        this.k2 = k2;
        this.k3 = k3;
    }

    public abstract CurveSpec duplicate();

    public abstract PointLookupTable precompute(CurvePoint[] points, int count);

    public abstract PointMultiplier newPointFormat();

    public abstract CurvePoint createPoint(FieldElement2 x, FieldElement2 y);

    public abstract CurvePoint createPointWithCoords(FieldElement2 x, FieldElement2 y, FieldElement2[] coords);

    public abstract FieldElement2 fromBigInteger(BigInteger x);

    public abstract int getFieldSize();

    public abstract CurvePoint getInfinity();

    public abstract boolean isKoblitz();

    public abstract boolean supportsCoordinateSystem(int coord);
}
