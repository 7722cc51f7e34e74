/*
 * A continuation holding the dispatcher plus the tag, label, owner and input fields. invokeSuspend
 * stores the result in input, sets the top bit of label, and calls restoreSession again with null
 * and itself.
 */
package app.core;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendContinuation9 extends Continuation3 {
    public final ChannelSync dispatcher;
    public String tag;
    public int label;
    public Mutex owner;
    public Object input;

    public SuspendContinuation9(ChannelSync dispatcher, Continuation3 completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.restoreSession(null, this);
    }
}
