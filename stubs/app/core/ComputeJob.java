/*
 * Stands in for Compose's TargetBasedAnimation: a number animated from an initial to a target
 * value by a spec; a spec that is not a Calculator runs linearly over 300 ms.
 */
package app.core;

public final class ComputeJob {
    private static final long DEFAULT_DURATION_NANOS = 300_000_000L;

    public final Object spec;
    public final ValueConverter converter;
    public final Number initial;
    public final Number target;

    public ComputeJob(Object spec, ValueConverter converter, Number initial, Number target, Object initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initial = initial;
        this.target = target;
    }

    private float fractionAt(long playTimeNanos) {
        float fraction = spec instanceof Calculator ? ((Calculator) spec).fractionAt(playTimeNanos)
                : (float) playTimeNanos / DEFAULT_DURATION_NANOS;
        return Math.max(0f, Math.min(1f, fraction));
    }

    public Object valueAt(long playTimeNanos) {
        float from = initial.floatValue();
        return from + (target.floatValue() - from) * fractionAt(playTimeNanos);
    }

    public boolean isFinishedAt(long playTimeNanos) {
        return fractionAt(playTimeNanos) >= 1f;
    }
}
