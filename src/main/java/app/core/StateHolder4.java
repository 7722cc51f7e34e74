/*
 * Holds an animated number behind a state. The constructor stores the source, target, cache and
 * converter, and wraps the target in a mutable state. It also builds a ComputeJob from the
 * seed slot, converter, initial and current values. getValue reads that state, not the animation.
 */
package app.core;

public final class StateHolder4
        implements ValueState {
    public boolean finished;
    public boolean pending;
    public long timestamp;
    public final AnimationClock parent;
    public Number initial;
    public Number current;
    public final ValueConverter scope;
    public final ParcelableMutableState state;
    public ComputeJob computation;

    public StateHolder4(AnimationClock source, Number target, Number cache, ValueConverter preferences, EmptyMarker seedSlot) {
        this.parent = source;
        this.initial = target;
        this.current = cache;
        this.scope = preferences;

        ParcelableMutableState mutable = ChatUtils.createMutableState(target);
        this.state = mutable;
        // initial has just been set to target, so the animation starts from the same number that
        // the state holds.
        this.computation = new ComputeJob(seedSlot, preferences, this.initial, this.current, null);
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }
}
