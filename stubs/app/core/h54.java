/*
 * Stand-in for Bouncy Castle's WNafUtil point-map callback under a shrunk name: the wNAF table of
 * a mapped point, built from the source point's table through the map.
 */
package app.core;

import org.bouncycastle.math.ec.WNafUtil;

public final class h54 implements b11.Precompute {
    private final g54 from;
    private final mf1 map;

    public h54(int kind, g54 from, mf1 map) {
        this.from = from;
        this.map = map;
    }

    @Override
    public Object compute(l11 point) {
        return new g54(point.a, WNafUtil.precomputeWithPointMap(point.point, map.map, from.info, true));
    }
}
