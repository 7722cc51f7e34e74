/*
 * Stand-in for Bouncy Castle's FixedPointCombMultiplier under its shrunk name: T multiplies a
 * point by a scalar.
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.ec.FixedPointCombMultiplier;

public final class d71 {
    private final FixedPointCombMultiplier multiplier = new FixedPointCombMultiplier();

    public d71(int kind) {
    }

    public l11 T(l11 point, BigInteger k) {
        return new l11(point.a, multiplier.multiply(point.point, k));
    }
}
