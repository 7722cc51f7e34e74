/*
 * Stand-in for Compose foundation's fling calculator under its shrunk name: the scroll friction
 * and the density a fling's distance is worked out with.
 */
package app.core;

public final class uq {
    public final float friction;
    public final bt0 density;

    public uq(float friction, bt0 density) {
        this.friction = friction;
        this.density = density;
    }
}
