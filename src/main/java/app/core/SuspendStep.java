/*
 * Holds the state of a suspended putSpace call on a RelayClient, so that resuming can re-enter
 * that call with the stored result.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Continuation state of a suspended {@link RelayClient#putSpace} call: resuming
 * stores the result, marks the label and re-enters the call.
 */
public final class SuspendStep extends Continuation3 {
    public final RelayClient delegate;
    public int label;
    public Object result;

    public SuspendStep(RelayClient relayClient, Continuation continuation) {
        super(continuation);
        this.delegate = relayClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the state as resumed and leaves the low bits of label
        // unchanged, before the call is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.putSpace(null, null, this);
    }
}
