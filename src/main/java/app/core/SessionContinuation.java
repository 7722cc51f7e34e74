/*
 * Carries the suspended state of OverflowTrimmer.trim, with L$0 and L$1 holding an InputMode and a
 * SuspendBlock across suspension; resuming records the result, sets the label's top bit and
 * reenters trim.
 */
package app.core;

public final class SessionContinuation extends Continuation3 {
    public InputMode L$0;
    public SuspendBlock L$1;
    public Object result;
    public final OverflowTrimmer this$0;
    public int label;

    public SessionContinuation(OverflowTrimmer overflowTrimmer, Continuation3 continuation) {
        super(continuation);
        this.this$0 = overflowTrimmer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.trim(null, null, this);
    }
}
