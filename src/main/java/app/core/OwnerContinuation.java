/*
 * Holds the suspended state of RelayClient.ackJoins; resuming stores the result, sets the label's
 * sign bit and calls ackJoins again with this continuation.
 */
package app.core;

public final class OwnerContinuation extends Continuation3 {
    public Object result;
    public final RelayClient this$0;
    public int label;

    public OwnerContinuation(RelayClient relayClient, Continuation3 continuation) {
        super(continuation);
        this.this$0 = relayClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ackJoins(null, null, this);
    }
}
