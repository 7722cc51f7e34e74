/*
 * Stand-in for Compose animation's Transition.TransitionAnimationState as the bundled build renamed
 * it: one animated value of a TextHost. renderInactive starts it from its present value to a new
 * target; renderActive (and invoke, as a deferred animation updates itself) sets both ends while
 * the host seeks. Values run through the converter (ObjectPair: to RoomSettings, back) along the
 * spec; a spec other than a tween (AnimationStyle) ends at once.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TransitionContent implements State, Function3 {
    private final TextHost host;
    private final ObjectPair converter;
    private final ParcelableMutableState value;
    private Object initial;
    private Object target;
    private RenderBlock spec;
    private long startNanos = Long.MIN_VALUE;

    public TransitionContent(TextHost host, Object initialValue, RoomSettings velocity, ObjectPair converter) {
        this.host = host;
        this.converter = converter;
        this.value = new ParcelableMutableState(initialValue, SnapshotMutationPolicy.STRUCTURAL);
        this.initial = initialValue;
        this.target = initialValue;
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }

    public void renderActive(Object startValue, Object endValue, RenderBlock block) {
        initial = startValue;
        target = endValue;
        spec = block;
        value.setValue(startValue);
        startNanos = Long.MIN_VALUE;
    }

    public void renderInactive(Object endValue, RenderBlock block) {
        spec = block;
        if (!Equality.equal(target, endValue)) {
            initial = getValue();
            target = endValue;
            startNanos = Long.MIN_VALUE;
        }
    }

    @Override
    public Object invoke(Object startValue, Object endValue, Object block) {
        renderActive(startValue, endValue, (RenderBlock) block);
        return Unit.INSTANCE;
    }

    long durationNanos() {
        return spec instanceof AnimationStyle
                ? (((AnimationStyle) spec).delayMillis + ((AnimationStyle) spec).durationMillis) * 1_000_000L : 0L;
    }

    // Moves the value to its place at this frame; true once it is at the target.
    boolean onFrame(long frameNanos) {
        if (startNanos == Long.MIN_VALUE) {
            startNanos = frameNanos;
        }
        long played = frameNanos - startNanos;
        if (played >= durationNanos() || Equality.equal(initial, target)) {
            value.setValue(target);
            return true;
        }
        AnimationStyle tween = (AnimationStyle) spec;
        float fraction = Math.max(0f, (played / 1_000_000f - tween.delayMillis) / tween.durationMillis);
        if (tween.easing != null) {
            fraction = tween.easing.transform(fraction);
        }
        float[] from = ((RoomSettings) converter.first.transform(initial)).values;
        float[] to = ((RoomSettings) converter.first.transform(target)).values;
        float[] now = new float[to.length];
        for (int i = 0; i < now.length; i++) {
            now[i] = from[i] + (to[i] - from[i]) * fraction;
        }
        value.setValue(converter.second.transform(new RoomSettings(now)));
        return false;
    }
}
