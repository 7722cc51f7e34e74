/*
 * One suspend-lambda class carries four one-argument tests, chosen by the kind field. Kind 0
 * checks that a SealedState is not a FailedStatus, and kind 1 checks that a RecomposerState is
 * ShutDown. Kind 2 checks that a SharingCommand is not START, and any other kind checks that a
 * SyncEvent is not equal to ReadyState.INSTANCE. invoke calls create to get a new instance of the
 * same kind holding the argument in L$0, then runs invokeSuspend on it with Unit; the boolean
 * result comes back boxed.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.SharingCommand;

public final class KindPredicateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast follows the kind, so an argument of the wrong type for this instance fails with
        // ClassCastException.
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                return ((KindPredicateLambda)create((SealedState)obj, (Continuation)obj2)).invokeSuspend(unitValue);
            case 1:
                return ((KindPredicateLambda)create((RecomposerState)obj, (Continuation)obj2)).invokeSuspend(unitValue);
            case 2:
                return ((KindPredicateLambda)create((SharingCommand)obj, (Continuation)obj2)).invokeSuspend(unitValue);
            default:
                return ((KindPredicateLambda)create((SyncEvent)obj, (Continuation)obj2)).invokeSuspend(unitValue);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance always gets arity 2 and copies this kind; any kind outside 0 to 2
        // becomes kind 3 in the copy.
        switch (kind) {
            case 0:
                KindPredicateLambda anonymousClass = new KindPredicateLambda(2, continuation, 0);
                anonymousClass.L$0 = obj;
                return anonymousClass;
            case 1:
                KindPredicateLambda anonymousClass2 = new KindPredicateLambda(2, continuation, 1);
                anonymousClass2.L$0 = obj;
                return anonymousClass2;
            case 2:
                KindPredicateLambda anonymousClass3 = new KindPredicateLambda(2, continuation, 2);
                anonymousClass3.L$0 = obj;
                return anonymousClass3;
            default:
                KindPredicateLambda anonymousClass4 = new KindPredicateLambda(2, continuation, 3);
                anonymousClass4.L$0 = obj;
                return anonymousClass4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean equal = false;
        switch (kind) {
            case 0:
                // Each branch passes the resumed value to ResultKt.throwOnFailure before its
                // result is returned.
                ResultKt.throwOnFailure(obj);
                equal = !(((SealedState)this.L$0) instanceof FailedStatus);
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                equal = ((RecomposerState)this.L$0) == RecomposerState.ShutDown;
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                equal = (((SharingCommand)this.L$0)) != SharingCommand.START;
                break;
            default:
                SyncEvent lazy = ((SyncEvent)this.L$0);
                ResultKt.throwOnFailure(obj);
                // The comparison goes through Equality.equal rather than ==, so the outcome
                // depends on how that helper compares the event with ReadyState.INSTANCE.
                equal = !Equality.equal(lazy, ReadyState.INSTANCE);
        }
        return equal;
    }

    /**
     * Selects the test and is fixed at construction.
     */
    public final int kind;
    /**
     * Holds the argument stored by create and read by invokeSuspend.
     */
    public Object L$0;

    public KindPredicateLambda(int i, Continuation continuation, int kind) {
        super(i, continuation);
        this.kind = kind;
    }
}
