/*
 * Stand-in for Bouncy Castle's ECCurve under its shrunk name: wraps the real curve (d its order,
 * g its GLV endomorphism or null; i equality, g(encoded) decodePoint, n importPoint, m infinity,
 * q precompute, where the callback builds the wrapped precomputation).
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.endo.ECEndomorphism;
import org.bouncycastle.math.ec.endo.GLVEndomorphism;

public class b11 {
    public final ECCurve curve;
    public final BigInteger d;
    public final ic1 g;

    /** What a precomputation callback (ho1, h54) builds for a point. */
    public interface Precompute {
        Object compute(l11 point);
    }

    protected b11(ECCurve curve) {
        this.curve = curve;
        this.d = curve.getOrder();
        ECEndomorphism endomorphism = curve.getEndomorphism();
        this.g = endomorphism instanceof GLVEndomorphism ? new ic1((GLVEndomorphism) endomorphism) : null;
    }

    public static b11 of(ECCurve curve) {
        return curve instanceof ECCurve.AbstractF2m ? new w01((ECCurve.AbstractF2m) curve) : new b11(curve);
    }

    public boolean i(b11 other) {
        return curve.equals(other.curve);
    }

    public l11 g(byte[] encoded) {
        return new l11(this, curve.decodePoint(encoded));
    }

    public l11 n(l11 point) {
        return new l11(this, curve.importPoint(point.point));
    }

    public l11 m() {
        return new l11(this, curve.getInfinity());
    }

    /** Bouncy Castle caches the named precomputation on the point itself. */
    public Object q(l11 point, String name, Precompute callback) {
        return callback.compute(point);
    }
}
