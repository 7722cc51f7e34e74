/*
 * Stand-in for Compose animation's spline-based float decay for a density: how far a fling of a
 * given velocity (pixels a second) carries. The friction grows with the density, as the
 * platform's scroller does.
 */
package app.core;

public final class SplineDecay {
    private final float friction;

    public SplineDecay(bt0 density) {
        this.friction = 4.2f * Math.max(1.0f, density.getDensity()) / 2.0f;
    }

    public float targetDistance(float velocity) {
        return velocity / friction;
    }
}
