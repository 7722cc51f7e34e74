/*
 * Stand-in for Bouncy Castle's WTauNafMultiplier, the multiplier of Koblitz curves
 * (Sect283Curve.newPointFormat). The constructor argument is the bundled build's merged-class tag
 * (2); it selects nothing here.
 */
package app.core;

public final class CurveMultiplier implements PointMultiplier {
    public CurveMultiplier(int tag) {
    }
}
