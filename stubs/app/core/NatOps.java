/*
 * Stand-in for Bouncy Castle's Nat copy under the name its caller uses: copies len words of x into
 * z from zOff.
 */
package app.core;

public final class NatOps {
    private NatOps() {
    }

    public static void copy(int[] x, int len, int[] z, int zOff) {
        System.arraycopy(x, 0, z, zOff, len);
    }
}
