/*
 * Holds the state that one SuspendCaller.execute call keeps across a suspension. The owner is
 * fixed at construction, while result and labelBits are rewritten on every resume before control
 * goes back to the owner.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Coroutine continuation for a suspend call on {@link SuspendCaller}.
 * Records the result and resumes the call.
 */
public final class ContinuationState2 extends Continuation3 {
    
    /** Bitmask to adjust label for resume */
    public int labelBits;
    /** Result value passed during resume */
    public Object result;
    /** Object whose suspend call this continuation resumes */
    public final SuspendCaller owner;

    public ContinuationState2(SuspendCaller suspendFunction, Continuation continuation) {
        super(continuation);
        this.owner = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR sets only the sign bit and keeps the low bits, so a second resume leaves the value
        // unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        // Re-enters execute with a null first argument and this object as the continuation, so the
        // stored result and labelBits travel with it.
        return this.owner.execute(null, this);
    }
}
