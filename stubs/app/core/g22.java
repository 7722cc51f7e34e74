/*
 * Bouncy Castle's 256-bit word arithmetic (org.bouncycastle.math.raw.Nat256) under the letter names
 * its callers use; U is the default cursor brush of a secure text field (solid black), by the same
 * letter holder.
 */
package app.core;

import org.bouncycastle.math.raw.Nat256;

public final class g22 {
    private g22() {
    }

    /** x squared into the 16-word zz. */
    public static void X(int[] x, int[] zz) {
        Nat256.square(x, zz);
    }

    /** x times y into the 16-word zz. */
    public static void R(int[] x, int[] y, int[] zz) {
        Nat256.mul(x, y, zz);
    }

    /** z = x - y; returns -1 on a borrow, else 0. */
    public static int Z(int[] x, int[] y, int[] z) {
        return Nat256.sub(x, y, z);
    }

    /** z = x + y; returns the carry. */
    public static int e(int[] x, int[] y, int[] z) {
        return Nat256.add(x, y, z);
    }

    /** Whether x is at least y. */
    public static boolean I(int[] x, int[] y) {
        return Nat256.gte(x, y);
    }

    public static Brush U(Composer composer) {
        return new SolidBrush(Colors.BLACK);
    }

    /** Spacer(modifier): a layout of the modifier's size that draws what its modifier draws. */
    public static void c(Composer composer, z72 modifier) {
        Spacers.spacer(composer, modifier);
    }
}
