/*
 * Resumes FlingController.fling after a suspension. It stores the result, sets the sign bit of
 * bits, and calls fling again with placeholder arguments, passing itself so fling reads its saved
 * state from these fields.
 */
package app.core;

public final class SuspendContinuation6 extends Continuation3 {
    public final FlingController owner;
    public FlingSpec animationSpec;
    public Object result;
    public ScrollState state;
    public float progress;
    public int bits;

    public SuspendContinuation6(FlingController owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        this.result = a;
        this.bits |= Integer.MIN_VALUE;
        return this.owner.fling((ScrollState)null, null, 0.0F, 0.0F, (Continuation3)this);
    }
}
