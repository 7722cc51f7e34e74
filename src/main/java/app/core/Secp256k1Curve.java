/*
 * Describes the secp256k1 curve y² = x³ + 7 over the prime from Secp256k1Element.PRIME, with a =
 * 0, b = 7, cofactor 1 and coordinate system 2. Field elements and points are built as
 * Secp256k1Element and Secp256k1Point, and the points always receive the value 11. The point with
 * null coordinates is created once per curve and returned as the infinity point. Lookup tables
 * pack point coordinates as 32-bit words, and random field elements come from rejection sampling.
 */
package app.core;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class Secp256k1Curve extends PrimeCurve {
    public static final BigInteger fieldPrime;
    public static final FieldElement[] basePoints;
    public final Secp256k1Point pointCache;

    static {
        BigInteger prime = Secp256k1Element.PRIME;
        fieldPrime = prime;
        basePoints = new FieldElement[]{new Secp256k1Element(BigIntegerConstants.ONE)};
    }

    public Secp256k1Curve() {
        super(fieldPrime);
        this.pointCache = new Secp256k1Point(this, null, null, 11);
        this.coefficientA = new Secp256k1Element(BigIntegerConstants.ZERO);
        this.coefficientB = new Secp256k1Element(BigInteger.valueOf(7L));
        // Signum 1 makes the hex bytes an unsigned big-endian value.
        this.order = new BigInteger(1, HexCodec.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141"));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    @Override
    public final EllipticCurve cloneCurve() {
        return new Secp256k1Curve();
    }

    @Override
    public final PointLookupTable createLookupTable(CurvePoint[] points, int i) {
        // Each point takes 16 ints: x in words 0 to 7 and y in words 8 to 15. Example: 3 points
        // give 48 ints, and the third point starts at 32. The code expects every coordinate to
        // hold 8 words.
        int[] iArr = new int[i * 16];
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            CurvePoint point = points[i3];
            TaskRequestUtils.copyWords(i2, ((Secp256k1Element) point.x).words, iArr);
            TaskRequestUtils.copyWords(i2 + 8, ((Secp256k1Element) point.y).words, iArr);
            i2 += 16;
        }
        return new Secp256k1Table(this, i, iArr, 10);
    }

    @Override
    public final CurvePoint createPoint(FieldElement x, FieldElement y) {
        return new Secp256k1Point(this, x, y, 11);
    }

    @Override
    public final CurvePoint createPointWithZ(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new Secp256k1Point(this, x, y, zs, 11);
    }

    @Override
    public final FieldElement toFieldElement(BigInteger bigInteger) {
        return new Secp256k1Element(bigInteger);
    }

    @Override
    public final int fieldBitLength() {
        return fieldPrime.bitLength();
    }

    @Override
    public final CurvePoint infinityPoint() {
        return this.pointCache;
    }

    @Override
    public final FieldElement randomElement(SecureRandom secureRandom) {
        int[] iArr = new int[8];
        // Draws 32 bytes as 8 words, redrawing until lessThan reports the value is below the prime
        // words, then rejects zero below.
        while (true) {
            byte[] bArr = new byte[32];
            do {
                secureRandom.nextBytes(bArr);
                ChatUtils.bytesToInts(bArr, 0, iArr, 0, 8);
            } while (DelayProvider.lessThan(8, iArr, Assertions2.PRIME_WORDS) == 0);
            int i = 0;
            // The OR of all words is 0 only when every word is 0. In the test below, i = 0 gives
            // (0 - 1) >> 31 = -1, while any other i gives a non-negative difference and 0.
            for (int i2 = 0; i2 < 8; i2++) {
                i |= iArr[i2];
            }
            // Retry while every word is zero.
            if ((((i & 1) | (i >>> 1)) - 1) >> 31 == 0) {
                return new Secp256k1Element(iArr);
            }
        }
    }

    @Override
    public final boolean supportsCoordinates(int i) {
        // Only coordinate system 2 is supported, matching the value the constructor sets.
        return i == 2;
    }
}
