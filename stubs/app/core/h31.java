/*
 * Stand-in for Bouncy Castle's EndoPreCompInfo under its shrunk name: b is the point mapped by the
 * curve's endomorphism.
 */
package app.core;

public final class h31 {
    public final l11 b;

    public h31(l11 mapped) {
        this.b = mapped;
    }
}
