/*
 * Stand-in for the Compose runtime's sequence of the operations a failed pausable composition
 * recorded: a sequence builder block that yields the composer's queued operations, then the
 * applier's.
 */
package app.core;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

public final class OperationSequence extends RestrictedSuspendBlock implements Function2<Object, Object, Object> {
    private final PausableCompositionException owner;
    private SequenceScope scope;
    private int label;

    public OperationSequence(PausableCompositionException owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        OperationSequence block = new OperationSequence(owner, completion);
        block.scope = (SequenceScope) value;
        return block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((OperationSequence) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            ArrayList operations = new ArrayList();
            for (ItemQueue queue : new ItemQueue[] {owner.composerRef, owner.applierRef}) {
                for (int i = 0; queue != null && i < queue.size; i++) {
                    operations.add(queue.get(i));
                }
            }
            Object state = scope.yieldAll(operations, this);
            if (state == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return state;
            }
        }
        return Unit.INSTANCE;
    }
}
