/*
 * Stand-in for Compose animation's SpringSpec under its shrunk name: a spring with its damping
 * ratio, stiffness and the value change below which it counts as settled.
 */
package app.core;

public final class ki3 implements AnimSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public ki3(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
