/*
 * A renamed holder of the bundled build's static helpers. Those here are Bouncy Castle's
 * fixed-width arithmetic (org.bouncycastle.math.raw.Nat), handed on to the served library.
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat;

public final class DelayProvider {
    private DelayProvider() {
    }

    /** Adds x to the len-word number z; gives the carry out of its top word. */
    public static int reduceTop(int len, int x, int[] z) {
        return Nat.addWordTo(len, x, z);
    }

    /** -1 when the len-word number x is below y, else 0. */
    public static int lessThan(int len, int[] x, int[] y) {
        return Nat.lessThan(len, x, y);
    }

    /** The low bits bits of x as 64-bit words, lowest first. */
    public static long[] toBitLongs(int bits, BigInteger x) {
        return Nat.fromBigInteger64(bits, x);
    }
}
