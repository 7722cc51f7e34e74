/*
 * Holds a suspended gesture routine's locals across suspension; invokeSuspend stores the result,
 * sets startTime's top bit and re-enters ComposeHelper.resume with this object.
 */
package app.core;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends Continuation3 {
    public GestureScope client;
    public PointerTracker request;
    public PointerInputChange session;
    public LongRef offset;
    public long repository;
    public Object result;
    public int startTime;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.startTime |= Integer.MIN_VALUE;
        return ComposeHelper.resume(null, null, null, this);
    }
}
