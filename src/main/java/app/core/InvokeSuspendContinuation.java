/*
 * Continuation that re-enters DelayProvider.runSuspend. It stores the incoming value, sets the
 * sign bit of label while keeping its low bits, then passes itself back in.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class InvokeSuspendContinuation extends Continuation3 {
    public DelegateTarget delegate;
    public Object result;
    public int label;

    public InvokeSuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return DelayProvider.runSuspend(null, this);
    }
}
