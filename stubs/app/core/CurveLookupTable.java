/*
 * Stand-in for the lookup table of Bouncy Castle's SecT283K1Curve: size points packed as 10 longs
 * each (x in longs 0 to 4, y in 5 to 9). The last constructor argument is the bundled build's
 * merged-class tag (26); it selects nothing here.
 */
package app.core;

public final class CurveLookupTable implements PointLookupTable {
    public final EllipticCurve curve;
    public final int size;
    public final long[] table;

    public CurveLookupTable(EllipticCurve curve, int size, long[] table, int tag) {
        this.curve = curve;
        this.size = size;
        this.table = table;
    }
}
