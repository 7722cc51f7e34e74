/*
 * Stand-in for Bouncy Castle's ECPointMap under its shrunk name (an endomorphism's point map).
 */
package app.core;

import org.bouncycastle.math.ec.ECPointMap;

public final class mf1 {
    public final ECPointMap map;

    public mf1(ECPointMap map) {
        this.map = map;
    }
}
