/*
 * Continuation object for InferenceClient.streamResponses, holding that call's saved values
 * between suspensions.
 */
package app.core;

import kotlin.jvm.internal.Ref;

public final class SuspendContinuation7 extends Continuation3 {
    public Holder optional0;
    public Ref.ObjectRef optional1;
    public Object Rect;
    public int optional2;
    public final InferenceClient owner;

    public SuspendContinuation7(InferenceClient inferenceClient, Continuation3 continuation3) {
        super(continuation3);
        this.owner = inferenceClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.Rect = obj;
        // Keeps the resumed value in Rect and sets the sign bit of optional2 before re-entering
        // streamResponses with only this continuation.
        this.optional2 |= Integer.MIN_VALUE;
        return this.owner.streamResponses(null, null, null, null, null, this);
    }
}
