/*
 * Runs a two-argument suspending block as a small state machine. State 0 starts the block with
 * continuation as its first argument and this object as the one to resume. State 1 accepts the
 * block's result once it resumes. Any later call fails, because the coroutine is already complete.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class SuspendingBlockContinuation extends Continuation3 {

    public int state;
    public final Continuation continuation;
    public final Function2 block;

    public SuspendingBlockContinuation(final Continuation completion, final CoroutineContext context, final Function2 block, final Continuation continuation) {
        super(completion, context);
        this.block = block;
        this.continuation = continuation;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (state) {
            case 0 -> {
                // The state advances before the block starts, so a resume after suspension goes to
                // case 1 and does not restart the block.
                state = 1;
                ResultKt.F(result);
                Function2 b = block;
                CoroutineUtils.checkArity(2, b);
                return b.invoke(continuation, this);
            }

            case 1 -> {
                // Moving to 2 makes any further invokeSuspend call reach the failing default
                // branch.
                this.state = 2;
                ResultKt.F(result);
                return result;
            }

            default -> {
                Require.fail("This coroutine had already completed");
                return null;
            }
        }
    }
}
