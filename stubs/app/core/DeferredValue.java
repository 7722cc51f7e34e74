/*
 * Stand-in for Compose animation's Transition.DeferredAnimation data as the bundled build renamed
 * it: the child animation of a transition (renderer: invoked with the initial value, the target
 * value and the spec it updates itself to), the transition-segment-to-spec function
 * (lambdaTransform) and the state-to-value function (valueTransform). get reads the animation's
 * current value.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class DeferredValue {
    public final Function3 renderer;
    public final Transform lambdaTransform;
    public final Transform valueTransform;
    private final State animation;

    // animation is both the updater (a Function3) and the animated state.
    public DeferredValue(Object animation, Transform lambdaTransform, Transform valueTransform) {
        this.renderer = (Function3) animation;
        this.animation = (State) animation;
        this.lambdaTransform = lambdaTransform;
        this.valueTransform = valueTransform;
    }

    public final Object get() {
        return animation.getValue();
    }
}
