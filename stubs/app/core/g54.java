/*
 * Stand-in for Bouncy Castle's WNafPreCompInfo under its shrunk name: a is the promotion countdown
 * (0 once promoted), c the precomputed odd multiples, d their negations, f the window width.
 */
package app.core;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.WNafPreCompInfo;

public final class g54 {
    public final WNafPreCompInfo info;
    public final int a;
    public final l11[] c;
    public final l11[] d;
    public final int f;

    public g54(b11 curve, WNafPreCompInfo info) {
        this.info = info;
        this.a = info.isPromoted() ? 0 : 1;
        this.c = wrap(curve, info.getPreComp());
        this.d = wrap(curve, info.getPreCompNeg());
        this.f = info.getWidth();
    }

    private static l11[] wrap(b11 curve, ECPoint[] points) {
        l11[] wrapped = new l11[points.length];
        for (int i = 0; i < points.length; i++) {
            wrapped[i] = new l11(curve, points[i]);
        }
        return wrapped;
    }
}
