/*
 * Suspension state for ReportSender.sendAll, holding the iterator and the position to resume from.
 * On resume it stores the result, sets the sign bit of label and calls sendAll again with itself.
 */
package app.core;

import java.util.Iterator;

public final class IteratorContinuation extends Continuation3 {
    public final ReportSender sender;
    public Object result;
    public Iterator iterator;
    public long position;
    public int label;

    public IteratorContinuation(ReportSender sender, Continuation3 completion) {
        super(completion);
        this.sender = sender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.sender.sendAll(this);
    }
}
