/*
 * Stands in for Kotlin's SuspendLambda under the letter name its callers use: o is create, s is
 * invokeSuspend and e is invoke. Kotlin's own SuspendLambda runs it.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class sl3 extends SuspendLambda {
    public sl3(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation o(Object value, Continuation completion);

    public abstract Object s(Object result);

    public abstract Object e(Object first, Object second);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return o(value, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return s(result);
    }

    public Object invoke(Object first, Object second) {
        return ((sl3) create(first, (Continuation) second)).s(Unit.INSTANCE);
    }
}
