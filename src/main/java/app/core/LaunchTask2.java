/*
 * The coroutine an action launches when it is refused (a closed controller, a pod already
 * pending, privacy kept on while pods exist, a busy session): it captures nothing and does no
 * work, so the caller still gets a job. kind says which refusal launched it.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LaunchTask2 extends SuspendBlock implements Function2<Object, Object, Object> {
    public final int kind;

    public LaunchTask2(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchTask2(2, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchTask2) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
