/*
 * Stands in for Bouncy Castle's LongArray as the bundled build renamed it: the bits of a binary
 * polynomial in 64-bit words, least significant word first.
 */
package app.core;

import java.math.BigInteger;

public final class LongArray2 {
    public final long[] words;

    public LongArray2(long[] words) {
        this.words = words;
    }

    /** The polynomial's bits read as a non-negative integer. */
    public BigInteger toBigInteger() {
        BigInteger value = BigInteger.ZERO;
        for (int i = words.length - 1; i >= 0; i--) {
            value = value.shiftLeft(64).or(new BigInteger(Long.toUnsignedString(words[i])));
        }
        return value;
    }
}
