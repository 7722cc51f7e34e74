/*
 * Stand-in for Compose runtime helpers under the letter name their callers use: b0 is
 * composableLambda (a remembered ComposableBlock for the body). s, J, V and B are Bouncy Castle's
 * wNAF helpers (WNafUtil) that AppHelpers2's point multiplication calls by letter.
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.ec.WNafUtil;

public final class fz {
    private fz() {
    }

    public static ContentBlock b0(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    /** WNafUtil's default window-size cutoffs by scalar bit length. */
    public static final int[] s = {13, 41, 121, 337, 897, 2305};

    public static int J(int bits, int maxWidth, int[] cutoffs) {
        return WNafUtil.getWindowSize(bits, cutoffs, maxWidth);
    }

    public static g54 V(int width, l11 point) {
        return new g54(point.a, WNafUtil.precompute(point.point, width, true));
    }

    public static byte[] B(int width, BigInteger k) {
        return WNafUtil.generateWindowNaf(width, k);
    }
}
