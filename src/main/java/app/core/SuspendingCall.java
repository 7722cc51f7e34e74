/*
 * Continuation state for CallHelper.call: on resume it stores the result, sets the sign bit of
 * label, and calls back into CallHelper.call with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendingCall extends Continuation3 {
    public Flag helper;
    public Box owner;
    public InputRef input;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CallHelper.call(null, 0L, this);
    }

    public SuspendingCall(Continuation completion) {
        super(completion);
    }
}
