/*
 * Stands in for Bouncy Castle's SimpleBigDecimal as the bundled build renamed it: a fixed-point
 * number, an integer scaled down by 2^scale (KoblitzCurveMath.roundScaled gives its quotients in
 * this form).
 */
package app.core;

import java.math.BigInteger;

public final class RoundedScalar {
    public final int scale;
    public final BigInteger value;

    public RoundedScalar(int scale, BigInteger value) {
        this.scale = scale;
        this.value = value;
    }
}
