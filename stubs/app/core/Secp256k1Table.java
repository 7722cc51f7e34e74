/*
 * Stand-in for the lookup table of Bouncy Castle's SecP256K1Curve: size points packed as 16 ints
 * each (x in words 0 to 7, y in words 8 to 15). The last constructor argument is the bundled
 * build's merged-class tag (10); it selects nothing here.
 */
package app.core;

public final class Secp256k1Table implements PointLookupTable {
    public final EllipticCurve curve;
    public final int size;
    public final int[] table;

    public Secp256k1Table(EllipticCurve curve, int size, int[] table, int tag) {
        this.curve = curve;
        this.size = size;
        this.table = table;
    }
}
