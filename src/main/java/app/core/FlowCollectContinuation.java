/*
 * Continuation for AuthClient.refreshToken. On resume it stores the result, sets label's sign bit,
 * and calls refreshToken again with itself as the continuation.
 */
package app.core;

public final class FlowCollectContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final AuthClient flow;

    public FlowCollectContinuation(AuthClient flow, Continuation3 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.refreshToken(null, this);
    }
}
