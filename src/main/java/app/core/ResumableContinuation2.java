/*
 * Continuation that stores the resumed result, marks its state, and hands itself back to its
 * owner's cancelSeek (the drag cancel) to carry on.
 */
package app.core;

public final class ResumableContinuation2 extends Continuation3 {
    public Object input;
    public int state;
    public final AbstractStreamSession owner;

    public ResumableContinuation2(AbstractStreamSession owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Sets bit 31 and keeps the lower bits of state intact.
        this.state |= 0x80000000;
        return this.owner.cancelSeek(this);
    }
}
