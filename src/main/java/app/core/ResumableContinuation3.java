/*
 * When resumed, stores the value in result, marks state, and re-enters ChannelSync.acknowledge
 * with itself, so that call receives the value through this object.
 */
package app.core;

public final class ResumableContinuation3 extends Continuation3 {
    public PageItem collector;
    public final ChannelSync delegate;
    public String name;
    public Object result;
    public int state;

    public ResumableContinuation3(ChannelSync channelSync, Continuation3 continuation3) {
        super(continuation3);
        this.delegate = channelSync;
    }

    @Override // app.core.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.delegate.acknowledge(null, null, null, this);
    }
}
