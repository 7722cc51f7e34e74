/*
 * Carries the state of one suspended call to Scope2.execute. On resume it stores the incoming
 * result and calls execute again with itself as the continuation.
 */
package app.core;

import kotlinx.coroutines.sync.Mutex;

public final class ResumableCall2 extends Continuation3 {
    public Scope2 state;
    public SuspendStep nextStep;
    public Mutex channel;
    public Object result;
    /**
     * invokeSuspend sets the sign bit here before re-entering body.
     */
    public int flags;
    public final Scope2 body;

    public ResumableCall2(Scope2 scope2, Continuation3 continuation) {
        super(continuation);
        this.body = scope2;
    }

    @Override // app.core.Continuation3
    public final Object invokeSuspend(Object obj) {
        // The result must be stored before execute runs again, because execute receives only this
        // object and a null argument.
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.body.execute(null, this);
    }
}
