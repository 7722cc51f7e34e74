/*
 * Holds the resume state, including the saved stream data and transform, for a suspended
 * StreamFunctions.execute call, and re-enters execute when resumed.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class StreamContinuation extends Continuation3 {
    public FailureKind data;
    public Transform transform;
    public Object result;
    public int label;

    public StreamContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override // app.core.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumed call, so execute continues from this saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return StreamFunctions.execute(null, 0L, null, this);
    }
}
