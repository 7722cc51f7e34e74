/*
 * Stand-in for Bouncy Castle's ECCurve.AbstractF2m (a binary curve) under its shrunk name: u tells
 * a Koblitz curve.
 */
package app.core;

import org.bouncycastle.math.ec.ECCurve;

public final class w01 extends b11 {
    public w01(ECCurve.AbstractF2m curve) {
        super(curve);
    }

    public boolean u() {
        return ((ECCurve.AbstractF2m) curve).isKoblitz();
    }
}
