/*
 * Stand-in for Compose animation's DecayAnimationSpec under its shrunk name, over a float decay.
 */
package app.core;

public final class xp0 {
    public final SplineDecay decay;

    public xp0(SplineDecay decay) {
        this.decay = decay;
    }
}
