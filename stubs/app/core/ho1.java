/*
 * Stand-in for Bouncy Castle's precomputation callbacks under a shrunk name: kind 16 maps a point
 * through a GLV endomorphism (EndoUtil), kind 17 builds a fixed-point comb (FixedPointUtil).
 */
package app.core;

import org.bouncycastle.math.ec.FixedPointUtil;
import org.bouncycastle.math.ec.endo.EndoUtil;

public final class ho1 implements b11.Precompute {
    private final int kind;
    private final Object source;
    private final l11 point;

    public ho1(int kind, Object source, l11 point) {
        this.kind = kind;
        this.source = source;
        this.point = point;
    }

    @Override
    public Object compute(l11 target) {
        if (kind == 16) {
            return new h31(new l11(point.a, EndoUtil.mapPoint(((ic1) source).endomorphism, point.point)));
        }
        return new e71(point.a, FixedPointUtil.precompute(point.point));
    }
}
