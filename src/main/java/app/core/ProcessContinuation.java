/*
 * Suspension state for Source.read: on resume it stores the result, sets the sign bit of label to
 * mark a resumed call, and calls read again with itself.
 */
package app.core;

public final class ProcessContinuation extends Continuation3 {
    public Object result;
    public final Source source;
    public Source next;
    public LockHandle lock;
    public int label;

    public ProcessContinuation(Source source, Continuation3 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.read(this);
    }
}
