/*
 * Stands in for a renamed holder of Bouncy Castle's BigIntegers: toFixedBytes hands on to
 * asUnsignedByteArray.
 */
package app.core;

import java.math.BigInteger;

public final class BigIntegers {
    private BigIntegers() {
    }

    public static byte[] toFixedBytes(int length, BigInteger value) {
        return org.bouncycastle.util.BigIntegers.asUnsignedByteArray(length, value);
    }
}
