/*
 * Describes a Koblitz curve over a field of size 283 with a = 0, b = 1 and cofactor 4, and builds
 * its points, field elements and a flat lookup table. Points are Sect283Point instances bound to
 * this curve. The only coordinate system it accepts is the one the constructor selects.
 */
package app.core;

import java.math.BigInteger;

public final class Sect283Curve extends CurveSpec {
    public static final FieldElement2[] PRESET_GENERATORS = {
            new Sect283FieldElement(BigIntegerConstants.ONE)
    };
    /**
     * Shared point at infinity, created once per curve instance with null coordinates.
     */
    public final Sect283Point infinity = new Sect283Point(this, null, null, 13);

    public Sect283Curve() {
        super(283, 5, 7, 12);

        coefficientA = new Sect283FieldElement(BigInteger.valueOf(0));
        coefficientB = new Sect283FieldElement(BigInteger.valueOf(1));
        order = new BigInteger(1, HexCodec.decode("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE9AE2ED07577265DFF7F94451E061E163C61"));
        cofactor = BigInteger.valueOf(4);
        coordinateSystem = 6;
    }

    @Override
    public final CurveSpec duplicate() {
        return new Sect283Curve();
    }

    @Override
    public final PointLookupTable precompute(CurvePoint[] points, int count) {
        // Each point takes 10 longs: x limbs at offset 10j and y limbs at 10j + 5. For count 3 the
        // table has 30 longs, and point 2's y starts at 25.
        long[] table = new long[count * 10];
        int i = 0;
        for (int j = 0; j < count; ++j) {
            CurvePoint p = points[j];
            SuspendFunctions.copyInto(i, ((Sect283FieldElement) p.x).value, table);
            SuspendFunctions.copyInto(i + 5, ((Sect283FieldElement) p.y).value, table);
            i += 10;
        }

        return new CurveLookupTable(this, count, table, 26);
    }

    @Override
    public final PointMultiplier newPointFormat() {
        return new CurveMultiplier(2);
    }

    @Override
    public final CurvePoint createPoint(FieldElement2 x, FieldElement2 y) {
        return new Sect283Point(this, x, y, 13);
    }

    @Override
    public final CurvePoint createPointWithCoords(FieldElement2 x, FieldElement2 y, FieldElement2[] coords) {
        return new Sect283Point(this, x, y, coords, 13);
    }

    @Override
    public final FieldElement2 fromBigInteger(BigInteger x) {
        return new Sect283FieldElement(x);
    }

    @Override
    public final int getFieldSize() {
        return 283;
    }

    @Override
    public final CurvePoint getInfinity() {
        return infinity;
    }

    @Override
    public final boolean isKoblitz() {
        return true;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        // Only 6 is accepted, which matches the coordinateSystem set in the constructor.
        switch (coord) {
            case 6:
                return true;
            default:
                return false;
        }
    }
}
