/*
 * Continuation for ComputeClient.getOverview. Resuming stores the result, sets the sign bit of
 * state, and calls getOverview again with itself, returning whatever that call returns.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class FetchContinuation2 extends Continuation3 {
    public final ComputeClient owner;
    public int state;
    public Object result;

    public FetchContinuation2(ComputeClient computeClient, Continuation continuation) {
        super(continuation);
        owner = computeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.getOverview(this);
    }
}
