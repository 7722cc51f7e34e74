/*
 * Stand-in for Bouncy Castle's ECCurve, the base of the bundled copy's curves (Secp256k1Curve,
 * Sect283Curve): the curve equation's coefficients a and b, the group order and cofactor, and the
 * coordinate system its points use. Each curve sets them in its constructor.
 */
package app.core;

import java.math.BigInteger;

public abstract class EllipticCurve {
    public FieldElement2 coefficientA;
    public FieldElement2 coefficientB;
    public BigInteger order;
    public BigInteger cofactor;
    public int coordinateSystem;
}
