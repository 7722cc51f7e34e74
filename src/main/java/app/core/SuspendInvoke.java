/*
 * A continuation for fetchWithTimeout: invokeSuspend stores the result, sets the top bit of label,
 * and calls fetchWithTimeout again with two nulls and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendInvoke extends Continuation3 {
    public Object result;
    public int label;

    public SuspendInvoke(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CollabUtilsKt.fetchWithTimeout(null, null, this);
    }
}
