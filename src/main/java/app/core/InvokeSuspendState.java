/*
 * Continuation frame for AnimationRunner.runAnimation that keeps its working values in fields
 * between suspensions.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.coroutines.Continuation;

public final class InvokeSuspendState extends Continuation3 {

    public Function2 transition;

    public AnimationSpec spec;

    public LongRef animationState;

    public CachedResponse scope;

    public PointerInputChange velocity;

    public float progress;

    public Object pendingValue;

    public int labelState;

    public InvokeSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingValue = obj;
        // The sign bit of labelState is set before runAnimation is re-entered with null and zero
        // arguments and this frame as the continuation.
        this.labelState |= 0x80000000;
        return AnimationRunner.runAnimation(null, 0L, null, this);
    }
}
