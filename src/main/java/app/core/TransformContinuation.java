/*
 * Resumption state for ChatSync.loadMemberIds: on resume it keeps the incoming value in result,
 * sets the top bit of label, and re-enters loadMemberIds with itself.
 */
package app.core;

public final class TransformContinuation extends Continuation3 {
    public int label;
    public final ChatSync owner;
    public Object result;
    public ManualDispose target;

    public TransformContinuation(ChatSync owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMemberIds(this);
    }
}
