/*
 * Saves the StreamRequest and StreamState of AbstractStreamSession.seekEstimate (the drag start)
 * in L$0 and L$1 while suspended; resuming stores the result, sets the label's sign bit and
 * reenters seekEstimate with a null request and this continuation.
 */
package app.core;

public final class PipelineContinuation extends Continuation3 {
    public StreamRequest L$0;
    public FailureKind L$1;
    public Object result;
    public final AbstractStreamSession this$0;
    public int label;

    public PipelineContinuation(AbstractStreamSession abstractStreamSession, Continuation3 continuation) {
        super(continuation);
        this.this$0 = abstractStreamSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.seekEstimate(null, this);
    }
}
