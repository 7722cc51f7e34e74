/*
 * Resumes ObservableState.collect after a suspension. invokeSuspend stores the incoming result,
 * sets the top bit of resultState and calls collect again with this continuation. It always
 * returns COROUTINE_SUSPENDED, whatever collect returns.
 */
package app.core;

import kotlinx.coroutines.ParentJob;
import kotlin.coroutines.Continuation;

public final class SuspendStateContinuation extends Continuation3 {
    public ObservableState flow;
    public ValueCollector collector;
    public CollectorSlot slot;
    public ParentJob job;
    public Object pendingValue;
    public Object result;
    public int resultState;
    public final ObservableState owner;

    public SuspendStateContinuation(ObservableState observableState, Continuation continuation2) {
        super(continuation2);
        this.owner = observableState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
