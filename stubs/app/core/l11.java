/*
 * Stand-in for Bouncy Castle's ECPoint under its shrunk name: wraps the real point and hands each
 * operation on to it (a is the point's curve; a(q) add, x twice, y(q) twicePlus, w(e) timesPow2,
 * n negate, m(k) multiply, g(compressed) encoding, j validity).
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECPoint;

public final class l11 {
    public final b11 a;
    public final ECPoint point;

    public l11(b11 curve, ECPoint point) {
        this.a = curve;
        this.point = point;
    }

    private l11 on(ECPoint result) {
        return new l11(a, result);
    }

    public l11 a(l11 other) {
        return on(point.add(other.point));
    }

    public l11 x() {
        return on(point.twice());
    }

    public l11 y(l11 other) {
        return on(point.twicePlus(other.point));
    }

    public l11 w(int e) {
        return on(point.timesPow2(e));
    }

    public l11 n() {
        return on(point.negate());
    }

    public l11 m(BigInteger k) {
        return on(point.multiply(k));
    }

    public byte[] g(boolean compressed) {
        return point.getEncoded(compressed);
    }

    /** Bouncy Castle keeps its partial check to itself; the full one accepts every valid point. */
    public boolean j(boolean decompressed, boolean checkOrder) {
        return point.isValid();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l11 && point.equals(((l11) other).point);
    }

    @Override
    public int hashCode() {
        return point.hashCode();
    }
}
