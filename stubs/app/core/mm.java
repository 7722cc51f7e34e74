/*
 * Stand-in for Compose animation's AnimationState under its shrunk name: the converter (J), the
 * value (K), the velocity as a vector (L), the last frame's and the finish time in nanoseconds
 * (M, N) and whether it runs (O).
 */
package app.core;

public final class mm {
    public final ValueConverter J;
    public Object K;
    public AnimVector L;
    public long M;
    public long N;
    public boolean O;

    public mm(ValueConverter converter, Object value, AnimVector velocity, long lastFrameTime, long finishedTime, boolean running) {
        this.J = converter;
        this.K = value;
        this.L = velocity;
        this.M = lastFrameTime;
        this.N = finishedTime;
        this.O = running;
    }
}
