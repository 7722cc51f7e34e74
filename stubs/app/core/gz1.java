/*
 * Bouncy Castle's multi-word arithmetic (org.bouncycastle.math.raw.Nat) under the letter names its
 * callers use; V takes a Recomposer out of the running ones (SuspendTask2 routine 13).
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat;

public final class gz1 {
    // Takes a Recomposer out of the running ones (sl2.removeRunning).
    public static void V(Object info) {
        sl2.removeRunning(info);
    }

    private gz1() {
    }

    /** Adds one to z from word zPos on; returns the carry out of word len - 1. */
    public static int J(int len, int zPos, int[] z) {
        return Nat.incAt(len, z, zPos);
    }

    /** Subtracts one from z from word zPos on; returns the borrow (-1) out of word len - 1. */
    public static int t(int len, int zPos, int[] z) {
        return Nat.decAt(len, z, zPos);
    }

    /** Whether x is at least y over len words. */
    public static boolean C(int len, int[] x, int[] y) {
        return Nat.gte(len, x, y);
    }

    /** z = x - y over len words; returns -1 on a borrow, else 0. */
    public static int c0(int[] x, int[] y, int len, int[] z) {
        return Nat.sub(len, x, y, z);
    }

    /** The bits lowest first in (bits + 31) / 32 words. */
    public static int[] y(int bits, BigInteger x) {
        return Nat.fromBigInteger(bits, x);
    }
}
