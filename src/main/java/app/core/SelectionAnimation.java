/*
 * Moves a selection value, held as Dp, toward a target. It picks an animation spec from the types
 * of the previous and new states, and snaps instead when no spec applies.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SelectionAnimation {
    public final static AnimationStyle fastSpec;
    public final static AnimationStyle linearSpec;
    public final static AnimationStyle slowSpec;

    public static final Object animateSelection(DelayScheduler delayScheduler, float value, Holder3 previousState, Holder3 newState, SuspendLambda suspendLambda) {
        AnimationStyle tweenSpec;
        // With no new state, the spec depends on the state that is leaving: SizeValue, Delegate or
        // PlaceholderState use slowSpec, EmptyCallback uses fastSpec, and anything else snaps.
        if (newState == null) {
            tweenSpec = (previousState instanceof SizeValue || previousState instanceof Delegate) ? slowSpec : previousState instanceof EmptyCallback ? fastSpec : previousState instanceof PlaceholderState ? slowSpec : null;
        } else if (newState instanceof SizeValue) {
            tweenSpec = linearSpec;
        } else if (newState instanceof Delegate) {
            tweenSpec = linearSpec;
        } else if (newState instanceof EmptyCallback) {
            tweenSpec = linearSpec;
        } else {
            tweenSpec = newState instanceof PlaceholderState ? linearSpec : null;
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (tweenSpec != null) {
            Object animated = DelayScheduler.animateTo(delayScheduler, new Dp(value), tweenSpec, suspendLambda, 12);
            // A suspended marker is passed up so that the caller suspends; any other result
            // completes as unit.
            return animated == coroutineSingletons ? animated : UnitValue.INSTANCE;
        }
        Object snapped = delayScheduler.snapTo(new Dp(value), suspendLambda);
        return snapped == coroutineSingletons ? snapped : UnitValue.INSTANCE;
    }
    static {
        CubicEasing easing = new CubicEasing(0.4f, 0.0f, 0.6f);
        linearSpec = new AnimationStyle(120, LinearEasing.INSTANCE, 2);
        // slowSpec and fastSpec share the cubic easing and differ only in duration, 150 against
        // 120.
        slowSpec = new AnimationStyle(150, easing, 2);
        fastSpec = new AnimationStyle(120, easing, 2);
    }
}
