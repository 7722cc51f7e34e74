/*
 * Stand-in for Compose foundation's DefaultFlingBehavior under its shrunk name: a fling scrolls on
 * by the distance its decay gives the velocity, at once, and hands back no velocity.
 */
package app.core;

public final class yq0 implements FlingBehavior {
    public final xp0 decaySpec;

    public yq0(xp0 decaySpec) {
        this.decaySpec = decaySpec;
    }

    @Override
    public float performFling(ScrollState state, float initialVelocity) {
        state.dispatchRawDelta(decaySpec.decay.targetDistance(initialVelocity));
        return 0.0f;
    }
}
