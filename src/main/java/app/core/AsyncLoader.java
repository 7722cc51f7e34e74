/*
 * Continuation frame for ChatSessionManager.handleEvent. It holds the label, an offset and the
 * last result. On resume it sets the sign bit of label and calls handleEvent again with itself.
 */
package app.core;

public final class AsyncLoader extends Continuation3 {

    public int label;
    public long offset;
    public Object result;

    public final ChatSessionManager owner;

    public AsyncLoader(ChatSessionManager manager, Continuation3 cont) {
        super(cont);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.handleEvent(null, this);
    }
}
