/*
 * Suspension frame: invokeSuspend stores the resumed value, sets the sign bit of labelBits and
 * re-enters ComposeHelper.resume with this frame as the last argument.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationStateMachine extends Continuation3 {
    public PointerInputChange node;
    public Receiver receiver;
    public CancelHandler tail;
    public Object resultValue;
    public int labelBits;

    public ContinuationStateMachine(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        resultValue = obj;
        labelBits |= Integer.MIN_VALUE;
        return ComposeHelper.resume(null, null, null, this);
    }
}
