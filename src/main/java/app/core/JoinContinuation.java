/*
 * Resumption state for RelayClient.listSpaces: resuming stores the value in result, sets the top
 * bit of label and calls listSpaces again with itself.
 */
package app.core;

public final class JoinContinuation extends Continuation3 {
    public int label;
    public final RelayClient owner;
    public Object result;

    public JoinContinuation(RelayClient owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.listSpaces(this);
    }
}
