/*
 * Stand-in for Bouncy Castle's ECCurve.F2m: a general curve over the binary field of 2^degree
 * elements, whose cache-safe lookup table is FieldElementPair.
 */
package app.core;

public abstract class BinaryCurve extends CurveSpec {
    protected BinaryCurve(int degree, int k1, int k2, int k3) {
        super(degree, k1, k2, k3);
    }
}
