/*
 * Stand-in for the lookup table of Bouncy Castle's SecT283K1Curve: size points packed as 10 longs
 * each (x in longs 0 to 4, y in 5 to 9). The last constructor argument is the bundled build's
 * merged-class tag (26); it selects nothing here.
 */
package app.core;

import java.util.Arrays;

import org.bouncycastle.math.raw.Nat320;

public final class CurveLookupTable implements PointLookupTable {
    public final EllipticCurve curve;
    public final int size;
    public final long[] table;

    public CurveLookupTable(EllipticCurve curve, int size, long[] table, int tag) {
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
        long[] x = new long[5];
        long[] y = new long[5];
        for (int j = 0, offset = 0; j < size; ++j, offset += 10) {
            int mask = (j ^ index) - 1 >> 31;
            for (int k = 0; k < 5; ++k) {
                x[k] ^= table[offset + k] & mask;
                y[k] ^= table[offset + 5 + k] & mask;
            }
        }
        return point(x, y);
    }

    @Override
    public CurvePoint square(int index) {
        int offset = index * 10;
        return point(Arrays.copyOfRange(table, offset, offset + 5), Arrays.copyOfRange(table, offset + 5, offset + 10));
    }

    private CurvePoint point(long[] x, long[] y) {
        return new Sect283Point(curve, new Sect283FieldElement(Nat320.toBigInteger64(x)), new Sect283FieldElement(Nat320.toBigInteger64(y)), 13);
    }
}
