/*
 * Stand-in for Bouncy Castle's ECLookupTable: the flat table of precomputed points that a curve
 * builds (Secp256k1Table, CurveLookupTable).
 */
package app.core;

public interface PointLookupTable {
}
