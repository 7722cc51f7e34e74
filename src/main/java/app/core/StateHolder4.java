/*
 * Holds an animated number behind a state. The constructor stores the source, target, cache and
 * converter, and wraps the target in a mutable state. It also builds a ValueAnimation from the
 * seed slot, converter, tokens and cache. getValue reads that state, not tokens or the animation.
 */
package app.core;

public final class StateHolder4
        implements ValueState {
    public boolean done;
    public boolean running;
    public long timeOffset;
    public final Source lock;
    public Number tokens;
    public Number cache;
    public final ValueConverter preferences;
    public final ParcelableMutableState state;
    public ValueAnimation flow;

    public StateHolder4(Source source, Number target, Number cache, ValueConverter preferences, EmptyMarker seedSlot) {
        this.lock = source;
        this.tokens = target;
        this.cache = cache;
        this.preferences = preferences;

        ParcelableMutableState mutable = ChatUtils.createMutableState(target);
        this.state = mutable;
        // tokens has just been set to target, so the animation starts from the same number that
        // the state holds.
        this.flow = new ValueAnimation(seedSlot, preferences, this.tokens, this.cache, null);
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }
}
