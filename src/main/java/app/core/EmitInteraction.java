/*
 * The launched block that emits one interaction (a hover's start or end) into an interaction
 * source, suspending while the source's flow is full. The kind number is the build's merged-class
 * tag (1 for a start, 2 for an end); both emit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class EmitInteraction extends SuspendBlock implements Function2<Object, Object, Object> {
    public final EventFlowHolder source;
    public final Holder3 interaction;
    public final int kind;
    public int label;

    public EmitInteraction(EventFlowHolder source, Holder3 interaction, Continuation completion, int kind) {
        super(2, completion);
        this.source = source;
        this.interaction = interaction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((EmitInteraction) create(scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new EmitInteraction(source, interaction, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                label = 1;
                if (source.emit(interaction, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultChecks.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }
}
