/*
 * Stand-in for the lookup table of Bouncy Castle's SecP256K1Curve: size points packed as 16 ints
 * each (x in words 0 to 7, y in words 8 to 15). The last constructor argument is the bundled
 * build's merged-class tag (10); it selects nothing here.
 */
package app.core;

import java.util.Arrays;

public final class Secp256k1Table implements PointLookupTable {
    public final EllipticCurve curve;
    public final int size;
    public final int[] table;

    public Secp256k1Table(EllipticCurve curve, int size, int[] table, int tag) {
        this.curve = curve;
        this.size = size;
        this.table = table;
    }

    @Override
    public int getLength() {
        return size;
    }

    /** Keeps the entry at index under a mask while reading them all, so the reads do not depend on index. */
    @Override
    public CurvePoint multiply(int index) {
        int[] x = new int[8];
        int[] y = new int[8];
        for (int j = 0, offset = 0; j < size; ++j, offset += 16) {
            int mask = (j ^ index) - 1 >> 31;
            for (int k = 0; k < 8; ++k) {
                x[k] ^= table[offset + k] & mask;
                y[k] ^= table[offset + 8 + k] & mask;
            }
        }
        return point(x, y);
    }

    @Override
    public CurvePoint square(int index) {
        int offset = index * 16;
        return point(Arrays.copyOfRange(table, offset, offset + 8), Arrays.copyOfRange(table, offset + 8, offset + 16));
    }

    private CurvePoint point(int[] x, int[] y) {
        return new Secp256k1Point(curve, new Secp256k1Element(x), new Secp256k1Element(y), 11);
    }
}
