/*
 * Keeps a drawer's open or closed value in a draggable Session and animates it between values.
 * animateTo drives the session toward a target using the default spec, and close and isOpen are
 * thin wrappers over that session.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DrawerState {

    public final Session draggableState;

    public final ParcelableMutableState offsetState;

    public DrawerState(DrawerValue drawerValue) {
        Threshold threshold = Threshold.DEFAULT;
        AnimationStyle animationStyle = AnimationSpecs.DEFAULT_SPEC;
        LazyInit function = new LazyInit(3, this);
        this.draggableState = new Session(drawerValue, DefaultModifier.DEFAULT_CONFIG, function, animationStyle, threshold);
        this.offsetState = ChatUtils.createMutableState(null);
    }

    public static Object animateTo(DrawerState drawerState, DrawerValue drawerValue, SuspendLambda suspendLambda) {
        AnimationStyle animationStyle = AnimationSpecs.DEFAULT_SPEC;
        // The animation starts from the last velocity of the session.
        float current = drawerState.draggableState.velocity.floatValue();
        Object result = drawerState.draggableState.drag(drawerValue, InputMode.Default, new FloatAnimationJob(drawerState.draggableState, current, animationStyle, null), suspendLambda);
        // Returns the suspension marker when the drag suspends and UnitValue otherwise, so callers
        // can pass suspension upward.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public final Object close(SuspendLambda suspendLambda) {
        Object result = animateTo(this, DrawerValue.Closed, suspendLambda);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public final boolean isOpen() {
        return ((DrawerValue) this.draggableState.currentValue.getValue()) == DrawerValue.Open;
    }
}
