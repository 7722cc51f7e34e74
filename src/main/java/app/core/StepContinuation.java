/*
 * Continuation that keeps CacheKeeper.fetch's locals (limit, offset, label, session) across
 * suspensions. Resuming stores the result, sets the sign bit of state, and re-enters fetch with
 * null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class StepContinuation extends Continuation3 {
    public final CacheKeeper cache;
    public long limit;
    public long offset;
    public Object result;
    public int state;
    public String label;
    public ContentSession session;

    public StepContinuation(CacheKeeper cacheKeeper, Continuation continuation) {
        super(continuation);
        cache = cacheKeeper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return cache.fetch(null, this);
    }
}
