/*
 * Continuation that stores the resumed result, sets the label's sign bit, and calls
 * OrderUtils.restart again with only itself supplied. It then reports COROUTINE_SUSPENDED.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineRestart extends Continuation3 {
    public Object result;
    public int label;

    public CoroutineRestart(Continuation<Unit> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        OrderUtils.restart(null, null, null, null, null, null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
