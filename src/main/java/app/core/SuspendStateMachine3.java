/*
 * Continuation for the suspending requestQuote call. Each resumption stores the result, sets the
 * sign bit of label, and re-enters requestQuote with this same object.
 */
package app.core;

public final class SuspendStateMachine3 extends Continuation3 {
    public AvatarApi pendingCall;
    public Object result;
    public int label;
    public final AvatarApi this$0;

    public SuspendStateMachine3(AvatarApi avatarApi, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = avatarApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit changes label without touching its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestQuote(this);
    }
}
