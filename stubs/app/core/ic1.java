/*
 * Stand-in for Bouncy Castle's GLVEndomorphism under its shrunk name: a decomposes a scalar, b is
 * the endomorphism's point map.
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.ec.endo.GLVEndomorphism;

public final class ic1 {
    public final GLVEndomorphism endomorphism;
    public final mf1 b;

    public ic1(GLVEndomorphism endomorphism) {
        this.endomorphism = endomorphism;
        this.b = new mf1(endomorphism.getPointMap());
    }

    public BigInteger[] a(BigInteger k) {
        return endomorphism.decomposeScalar(k);
    }
}
