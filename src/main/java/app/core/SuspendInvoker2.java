/*
 * Continuation frame for a suspending call to SuspendHelper.resume. On resumption it stores the
 * value, sets the sign bit of stateBits and re-enters resume with itself.
 */
package app.core;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;

public final class SuspendInvoker2 extends Continuation3 {
    public Ref.ObjectRef result;
    public Object lastValue;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return SuspendHelper.resume(null, null, this);
    }

    public SuspendInvoker2(Continuation completion) {
        super(completion);
    }
}
