/*
 * Suspend block that moves a drawer: variant 2 opens it (the body's callback, AppContent's
 * LaunchWhenEnabled kind 1), variant 0 (back) and 1 (the menu's callback after a pick) close it.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class DrawerLoop extends SuspendBlock implements Function2<Object, Object, Object> {
    public final DrawerState drawerState;
    public final int variant;
    public int label;

    public DrawerLoop(DrawerState drawerState, Continuation continuation, int variant) {
        super(2, continuation);
        this.drawerState = drawerState;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DrawerLoop) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DrawerLoop(this.drawerState, continuation, this.variant);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            Object moved = this.variant == 2
                    ? DrawerState.animateTo(this.drawerState, DrawerValue.Open, this)
                    : this.drawerState.close(this);
            if (moved == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return moved;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
