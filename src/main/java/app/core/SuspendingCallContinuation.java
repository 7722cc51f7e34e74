/*
 * Continuation for ViewConfig.dispatch. On resumption it stores the result, sets the sign bit of
 * state, calls dispatch again with itself, and then reports suspension.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends Continuation3 {
    public final ViewConfig owner;
    public int state;
    public Object result;

    public SuspendingCallContinuation(ViewConfig viewConfig, Continuation continuation) {
        super(continuation);
        owner = viewConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        owner.dispatch(null, this);
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
