/*
 * Stand-in for Bouncy Castle's ECLookupTable: the flat table of precomputed points that a curve
 * builds (Secp256k1Table, CurveLookupTable, FieldElementPair), under the bundled build's names:
 * getLength is getSize, multiply is lookup (reads every entry, whatever the index) and square is
 * lookupVar (reads the one entry).
 */
package app.core;

public interface PointLookupTable {
    int getLength();

    CurvePoint multiply(int index);

    CurvePoint square(int index);
}
