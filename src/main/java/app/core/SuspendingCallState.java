/*
 * Continuation state for runWithTimeoutOrNull: s stores the resumed value, sets the top bit of
 * stateBits while keeping the lower bits, and re-enters runWithTimeoutOrNull with this object as
 * its last argument.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class SuspendingCallState extends Continuation3 {
    public Ref.ObjectRef dispatcher;
    public Object result;
    public int stateBits;

    public SuspendingCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        stateBits |= Integer.MIN_VALUE;
        return AppUtils2.runWithTimeoutOrNull(0L, null, this);
    }
}
